// Stand-in for the ad SDK's AdChoices label: shows its text; the URL, values and token are taken
// as the real label takes them.
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesLabel extends TextView {
    public AdChoicesLabel(Context context, String text, String url, float[] values, String token) {
        super(context);
        setText(text);
    }
}
