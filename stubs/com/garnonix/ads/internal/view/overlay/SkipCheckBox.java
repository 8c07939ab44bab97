// Stand-in for the ad SDK's check box shown in SkipView.
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.widget.CheckBox;

public class SkipCheckBox extends CheckBox {
    public SkipCheckBox(Context context) {
        super(context);
    }
}
