/*
 * Bus listener that sets a SkipView's checkbox to checked on each CheckedEvent. SkipView registers
 * it only once a container is set.
 */
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.event.CheckedEvent;
import com.garnonix.ads.internal.view.event.CheckedListener;

class CheckedSkipListener extends CheckedListener {

    final SkipView owner;

    CheckedSkipListener(SkipView owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(CheckedEvent event) {
        owner.checkBox.setChecked(true);
    }

}
