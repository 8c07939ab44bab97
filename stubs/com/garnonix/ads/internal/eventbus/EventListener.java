// Stand-in for the ad SDK's event listener: receives the events of the class it names.
package com.garnonix.ads.internal.eventbus;

public abstract class EventListener<T extends Event> {
    public abstract Class<T> getEventClass();

    public abstract void onEvent(T event);
}
