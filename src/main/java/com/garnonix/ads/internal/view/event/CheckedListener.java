/*
 * Fixes getEventClass to CheckedEvent, so a subclass only has to supply onEvent.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.EventListener;

public abstract class CheckedListener extends EventListener<CheckedEvent> {

    @Override
    public Class<CheckedEvent> getEventClass() {
        return CheckedEvent.class;
    }
}
