// Stand-in for the ad SDK's event bus held by an AdContainer: a posted event reaches every
// registered listener whose event class it is an instance of.
package com.garnonix.ads.internal.eventbus;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<EventListener<?>> listeners = new ArrayList<>();

    public void register(EventListener<?> listener) {
        listeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void post(T event) {
        for (EventListener<?> listener : listeners) {
            if (listener.getEventClass().isInstance(event)) {
                ((EventListener<T>) listener).onEvent(event);
            }
        }
    }
}
