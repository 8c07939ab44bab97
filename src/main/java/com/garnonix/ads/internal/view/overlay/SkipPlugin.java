/*
 * A text skip control: a SkipButton shows the label plus the whole seconds left, and
 * SkipTickListener updates it on each TickEvent. When time is up, the listener switches the text
 * to skipLabel and sets the skippable flag. onVideoViewChanged registers that listener and wires
 * the click handler, which skips only once the flag is set.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.event.TickEvent;

import java.util.concurrent.atomic.AtomicBoolean;

public class SkipPlugin extends BaseVideoOverlay {
    final int skipSeconds;
    final String label;
    final String skipLabel;
    /**
     * Starts false and is set once by SkipTickListener; nothing here resets it.
     */
    final AtomicBoolean skippable;
    final SkipButton labelView;
    private final EventListener<TickEvent> tickListener = new SkipTickListener(this);

    public SkipPlugin(Context context, int skipSeconds, String label, String skipLabel) {
        super(context);

        this.skipSeconds = skipSeconds;
        this.label = label;
        this.skipLabel = skipLabel;
        skippable = new AtomicBoolean(false);

        labelView = new SkipButton(context);
        // Before the first tick the text shows the full count, such as the label followed by 5.
        labelView.setText(this.label + " " + skipSeconds);
        addView(labelView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onVideoViewChanged(AdContainer adContainer) {
        adContainer.getEventBus().register(tickListener);
        labelView.setOnClickListener(new SkipClickListener(this, adContainer));
    }

}
