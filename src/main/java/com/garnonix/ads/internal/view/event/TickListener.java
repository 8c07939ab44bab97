/*
 * Fixes getEventClass to TickEvent, so subclasses only write onEvent.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.EventListener;

public abstract class TickListener extends EventListener<TickEvent> {

    @Override
    public Class<TickEvent> getEventClass() {
        return TickEvent.class;
    }
}
