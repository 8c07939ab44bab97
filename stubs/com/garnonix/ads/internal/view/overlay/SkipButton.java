// Stand-in for the ad SDK's skip button: the text label of SkipPlugin.
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.widget.TextView;

public class SkipButton extends TextView {
    public SkipButton(Context context) {
        super(context);
    }
}
