/*
 * Bus listener that hides an AdImageView with View.GONE on each UncheckedEvent.
 * ShowOnEventListener makes it visible again on an impression.
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.View;

import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.event.UncheckedEvent;

class HideOnEventListener extends EventListener<UncheckedEvent> {

    final AdImageView owner;

    HideOnEventListener(AdImageView owner) {
        this.owner = owner;
    }

    @Override
    public Class<UncheckedEvent> getEventClass() {
        return UncheckedEvent.class;
    }

    @Override
    public void onEvent(UncheckedEvent event) {
        owner.setVisibility(View.GONE);
    }
}
