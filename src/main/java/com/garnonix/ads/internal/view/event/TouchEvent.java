/*
 * Pairs a touched View with its MotionEvent, so bus listeners get both in one event. Both
 * references are kept exactly as passed, with no checks.
 */
package com.garnonix.ads.internal.view.event;

import android.view.MotionEvent;
import android.view.View;

import com.garnonix.ads.internal.eventbus.Event;

public class TouchEvent extends Event {

    private final View view;
    private final MotionEvent event;

    public TouchEvent(View view, MotionEvent event) {
        this.view = view;
        this.event = event;
    }

    public View getView() {
        return view;
    }

    public MotionEvent getEvent() {
        return event;
    }

}
