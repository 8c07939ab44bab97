// Stand-in for the ad SDK's overlay that an OverlayShowEvent hides: attaching it registers
// OverlayHideListener.
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;

import com.garnonix.ads.internal.view.AdContainer;

public class OverlayView extends BaseVideoOverlay {
    public OverlayView(Context context) {
        super(context);
    }

    @Override
    protected void onVideoViewChanged(AdContainer container) {
        container.getEventBus().register(new OverlayHideListener(this));
    }
}
