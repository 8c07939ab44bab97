/*
 * Sets the package-visible checkBox of a SkipView directly, so it must stay in SkipView's package.
 */
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.event.CheckedEvent;
import com.garnonix.ads.internal.view.event.CheckedListener;

/**
 * Checks the SkipView's checkbox whenever a CheckedEvent is posted.
 */
class ToggleCheckedListener extends CheckedListener {

    final SkipView owner;

    ToggleCheckedListener(SkipView owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(CheckedEvent event) {
        // Checking an already checked box changes nothing, because CompoundButton ignores a repeat
        // of the same state.
        owner.checkBox.setChecked(true);
    }

}
