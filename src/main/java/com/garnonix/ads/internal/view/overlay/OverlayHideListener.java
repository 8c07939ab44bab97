/*
 * Bus listener that hides an OverlayView with View.GONE on each OverlayShowEvent.
 * ToggleShowListener shows a SkipView on that same event.
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.View;

import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.event.OverlayShowEvent;

class OverlayHideListener extends EventListener<OverlayShowEvent> {

    final OverlayView owner;

    OverlayHideListener(OverlayView owner) {
        this.owner = owner;
    }

    @Override
    public Class<OverlayShowEvent> getEventClass() {
        return OverlayShowEvent.class;
    }

    @Override
    public void onEvent(OverlayShowEvent event) {
        owner.setVisibility(View.GONE);
    }

}
