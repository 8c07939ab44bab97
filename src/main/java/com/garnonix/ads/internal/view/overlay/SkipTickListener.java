/*
 * Runs the per-tick countdown for SkipPlugin using the position of the plugin's video view. After
 * it sets the skippable flag, later ticks return without touching the label.
 */
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.event.TickEvent;

class SkipTickListener extends EventListener<TickEvent> {

    final SkipPlugin owner;

    SkipTickListener(SkipPlugin owner) {
        this.owner = owner;
    }

    @Override
    public Class<TickEvent> getEventClass() {
        return TickEvent.class;
    }

    @Override
    public void onEvent(TickEvent event) {
        if (!owner.skippable.get()) {
            // Elapsed time is in whole seconds, truncated. With skipSeconds 5, 2700 ms gives 2
            // elapsed and shows 3. 4999 ms still shows 1, and at 5000 ms nothing is left, so the
            // skip label appears.
            int elapsedSeconds = owner.getVideoView().getCurrentPosition() / 1000;
            int secondsLeft = owner.skipSeconds - elapsedSeconds;
            if (secondsLeft > 0) {
                owner.labelView.setText(owner.label + " " + secondsLeft);
            } else {
                owner.labelView.setText(owner.skipLabel);
                owner.skippable.set(true);
            }
        }

    }
}
