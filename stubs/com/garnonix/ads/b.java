// Stand-in for the fb-style ad SDK's ad-choices view: an empty LinearLayout placed on the ad card.
package com.garnonix.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class b extends LinearLayout {
    /**
     * The ad and the flag are accepted as the real view takes them; nothing is drawn from them.
     */
    public b(Context context, NativeAd ad, boolean flag) {
        super(context);
    }
}
