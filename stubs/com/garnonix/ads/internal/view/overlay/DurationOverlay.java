// Stand-in for the ad SDK's remaining-time overlay: a text that DurationTextUpdater sets on each
// tick once attached.
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.widget.TextView;

import com.garnonix.ads.internal.view.AdContainer;

public class DurationOverlay extends BaseVideoOverlay {
    final TextView durationText;

    public DurationOverlay(Context context) {
        super(context);
        durationText = new TextView(context);
        addView(durationText);
    }

    @Override
    protected void onVideoViewChanged(AdContainer container) {
        container.getEventBus().register(new DurationTextUpdater(this));
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 18000 as "0:18".
     */
    String formatDuration(int millis) {
        int seconds = millis / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
