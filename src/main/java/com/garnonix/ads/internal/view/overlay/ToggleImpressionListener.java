package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.event.ImpressionEvent;
import com.garnonix.ads.internal.view.event.ImpressionEventListener;

/**
 * An impression checks the ToggleView's checkbox, just as a CheckedEvent does.
 */
class ToggleImpressionListener extends ImpressionEventListener {

    final ToggleView owner;

    ToggleImpressionListener(ToggleView owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ImpressionEvent event) {
        owner.checkBox.setChecked(true);
    }

}
