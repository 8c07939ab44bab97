/*
 * On each tick, stores skipSeconds × 1000 minus the container's position in the CountdownView and
 * requests a redraw. With 5 s at 3200 ms, 1800 remain; after an impression zeroes skipSeconds, the
 * value is zero or less.
 */
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.event.TickEvent;
import com.garnonix.ads.internal.view.event.TickListener;

class TimeUpdateListener extends TickListener {

    final CountdownView view;

    TimeUpdateListener(CountdownView view) {
        this.view = view;
    }

    @Override
    public void onEvent(TickEvent event) {
        view.remainingMillis.set(view.skipSeconds * 1000 - view.adContainer.getCurrentPosition());
        view.postInvalidate();
    }

}
