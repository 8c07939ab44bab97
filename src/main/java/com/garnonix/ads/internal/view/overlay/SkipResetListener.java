/*
 * On each impression, sets a CountdownView's skipSeconds to 0. That makes isSkippable true and
 * makes later ticks leave zero or less remaining, which draws the cross.
 */
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.event.ImpressionEvent;
import com.garnonix.ads.internal.view.event.ImpressionEventListener;

class SkipResetListener extends ImpressionEventListener {

    final CountdownView view;

    SkipResetListener(CountdownView view) {
        this.view = view;
    }

    @Override
    public void onEvent(ImpressionEvent event) {
        view.skipSeconds = 0;
    }
}
