/*
 * Pins getEventClass to OverlayShowEvent, so a subclass needs only to implement onEvent.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.EventListener;

public abstract class OverlayShowListener extends EventListener<OverlayShowEvent> {

    @Override
    public Class<OverlayShowEvent> getEventClass() {
        return OverlayShowEvent.class;
    }
}
