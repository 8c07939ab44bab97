/*
 * A centered 75 dp translucent black rounded box holding a centered 50 dp SkipCheckBox that starts
 * checked. Once a container is set, it registers bus listeners that check the box on CheckedEvent
 * or ImpressionEvent and uncheck it on UncheckedEvent. It also gives the box a SkipTouchListener
 * bound to that container.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.event.CheckedListener;
import com.garnonix.ads.internal.view.event.ImpressionEventListener;
import com.garnonix.ads.internal.view.event.UncheckedListener;

public class SkipView extends BaseVideoOverlay {

    /**
     * The listeners are created with the view but registered only in onVideoViewChanged, so events
     * posted earlier leave the box unchanged.
     */
    private final CheckedListener checkedListener = new CheckedSkipListener(this);
    private final UncheckedListener uncheckedListener = new ToggleUncheckedListener(this);
    private final ImpressionEventListener impressionListener = new ToggleImpressionListener(this);

    final SkipCheckBox checkBox;
    private final Paint shadowPaint;
    private final RectF bounds;


    public SkipView(Context context) {
        super(context);
        checkBox = new SkipCheckBox(context);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The 50 dp box is 150 px at density 3.0 and is centered in this view.
        LayoutParams layoutParams = new LayoutParams((int) (50 * displayMetrics.density), (int) (50 * displayMetrics.density));
        layoutParams.addRule(CENTER_IN_PARENT);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setChecked(true);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.BLACK);
        // Alpha 0x77 is 119 of 255, roughly 47 percent opaque.
        shadowPaint.setAlpha(0x77);

        bounds = new RectF();

        // A transparent background makes this ViewGroup run onDraw, so the shadow box is drawn
        // beneath the checkbox.
        setBackgroundColor(Color.TRANSPARENT);
        addView(checkBox);
        setGravity(Gravity.CENTER);

        // The variable is reused for this view's own 75 dp square, centered in its parent; the
        // checkbox has already taken its 50 dp params.
        layoutParams = new LayoutParams((int)(75.0 * displayMetrics.density), (int)(75.0 * displayMetrics.density));
        layoutParams.addRule(CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onVideoViewChanged(AdContainer adContainer) {
        adContainer.getEventBus().register(checkedListener);
        adContainer.getEventBus().register(uncheckedListener);
        adContainer.getEventBus().register(impressionListener);

        checkBox.setOnTouchListener(new SkipTouchListener(this, adContainer));

        // Called after this view's own wiring, so the base overlay sees the container last.
        super.onVideoViewChanged(adContainer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getContext().getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        // Corner radius 5 dp, which is 15 px at density 3.0.
        canvas.drawRoundRect(bounds, 5 * density, 5 * density, shadowPaint);
        super.onDraw(canvas);
    }

}
