/*
 * SkipView registers this listener only in onVideoViewChanged, so UncheckedEvents posted before a
 * container is set are not seen.
 */
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.event.UncheckedEvent;
import com.garnonix.ads.internal.view.event.UncheckedListener;

/**
 * Unchecks the SkipView's checkbox whenever an UncheckedEvent is posted.
 */
class ToggleUncheckedListener extends UncheckedListener {

    final SkipView owner;

    ToggleUncheckedListener(SkipView owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UncheckedEvent event) {
        owner.checkBox.setChecked(false);
    }

}
