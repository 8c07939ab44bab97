/*
 * Bus listener that makes an AdImageView visible on each ImpressionEvent, undoing a hide by
 * HideOnEventListener or by setImage(null).
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.View;

import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.event.ImpressionEvent;

class ShowOnEventListener extends EventListener<ImpressionEvent> {

    final AdImageView owner;

    ShowOnEventListener(AdImageView owner) {
        this.owner = owner;
    }

    @Override
    public Class<ImpressionEvent> getEventClass() {
        return ImpressionEvent.class;
    }

    @Override
    public void onEvent(ImpressionEvent event) {
        owner.setVisibility(View.VISIBLE);
    }
}
