/*
 * Fixes getEventClass to UncheckedEvent, so subclasses only implement onEvent.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.EventListener;

public abstract class UncheckedListener extends EventListener<UncheckedEvent> {

    @Override
    public Class<UncheckedEvent> getEventClass() {
        return UncheckedEvent.class;
    }
}
