/*
 * Pins getEventClass to TouchStartEvent, leaving a subclass to supply just onEvent.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.EventListener;

public abstract class TouchStartListener extends EventListener<TouchStartEvent> {

    @Override
    public Class<TouchStartEvent> getEventClass() {
        return TouchStartEvent.class;
    }
}
