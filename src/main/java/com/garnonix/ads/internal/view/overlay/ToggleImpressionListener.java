package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.event.ImpressionEvent;
import com.garnonix.ads.internal.view.event.ImpressionEventListener;

/**
 * An impression checks the SkipView's checkbox, just as a CheckedEvent does.
 */
class ToggleImpressionListener extends ImpressionEventListener {

    final SkipView owner;

    ToggleImpressionListener(SkipView owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ImpressionEvent event) {
        owner.checkBox.setChecked(true);
    }

}
