/*
 * Pins getEventClass to ImpressionEvent, leaving subclasses to implement only onEvent for
 * impressions.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.EventListener;

public abstract class ImpressionEventListener extends EventListener<ImpressionEvent> {

    @Override
    public Class<ImpressionEvent> getEventClass() {
        return ImpressionEvent.class;
    }
}
