/*
 * Pins getEventClass to VideoCompleteEvent, so a subclass only needs to provide onEvent.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.EventListener;

public abstract class VideoCompleteListener extends EventListener<VideoCompleteEvent> {

    @Override
    public Class<VideoCompleteEvent> getEventClass() {
        return VideoCompleteEvent.class;
    }
}
