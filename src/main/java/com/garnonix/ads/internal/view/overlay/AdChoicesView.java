/*
 * Puts an AdChoicesLabel, with the fixed text "AdChoices", into an overlay. The array is passed
 * before the token, the reverse of this constructor's parameter order.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;

public class AdChoicesView extends BaseVideoOverlay {

    private final AdChoicesLabel adChoicesLabel;

    public AdChoicesView(Context context, String adChoicesUrl, String clientToken, float[] activeAdverts) {
        super(context);
        adChoicesLabel = new AdChoicesLabel(context, "AdChoices", adChoicesUrl, activeAdverts, clientToken);
        addView(adChoicesLabel);
    }
}
