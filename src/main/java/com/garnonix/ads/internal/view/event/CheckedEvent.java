/*
 * Holds no data; posting it is the signal for checked-state listeners.
 */
package com.garnonix.ads.internal.view.event;

import com.garnonix.ads.internal.eventbus.Event;

public class CheckedEvent extends Event {
}
