// Stand-in for the ad SDK's event base type: an event carried by EventBus.
package com.garnonix.ads.internal.eventbus;

public abstract class Event {
}
