// Stand-in for the ad SDK's SkipView touch listener: a touch released on the check
// box posts UncheckedEvent when it is checked, else CheckedEvent, and the bus sets the box.
package com.garnonix.ads.internal.view.overlay;

import android.view.MotionEvent;
import android.view.View;

import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.event.CheckedEvent;
import com.garnonix.ads.internal.view.event.UncheckedEvent;

class SkipTouchListener implements View.OnTouchListener {
    final SkipView owner;
    final AdContainer container;

    SkipTouchListener(SkipView owner, AdContainer container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.checkBox.isChecked()) {
                container.getEventBus().post(new UncheckedEvent());
            } else {
                container.getEventBus().post(new CheckedEvent());
            }
        }
        // Consumed, so the box changes only through the bus.
        return true;
    }
}
