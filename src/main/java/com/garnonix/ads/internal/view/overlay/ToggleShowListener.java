/*
 * Sets VISIBLE on each OverlayShowEvent whatever the view's current state. OverlayHideListener
 * reacts to the same event by hiding an OverlayView.
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.View;

import com.garnonix.ads.internal.view.event.OverlayShowEvent;
import com.garnonix.ads.internal.view.event.OverlayShowListener;

/**
 * Makes the owning SkipView visible whenever an OverlayShowEvent is posted.
 */
class ToggleShowListener extends OverlayShowListener {

    final SkipView owner;

    ToggleShowListener(SkipView owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(OverlayShowEvent event) {
        owner.setVisibility(View.VISIBLE);
    }

}
