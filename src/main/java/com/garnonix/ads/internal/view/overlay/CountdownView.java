/*
 * Draws a circular skip countdown: a light gray disc with a colored pie that shrinks as the video
 * plays, then a dark gray cross once the time runs out. attach registers two listeners.
 * TimeUpdateListener sets the remaining milliseconds from the container's position on each
 * TickEvent and redraws the view. SkipResetListener zeroes skipSeconds on an impression.
 * isSkippable reads this same state and returns false until attach has been called.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.event.ImpressionEventListener;
import com.garnonix.ads.internal.view.event.TickListener;

import java.util.concurrent.atomic.AtomicInteger;

public class CountdownView extends View implements AdAttachable {

    /**
     * Stays null until attach runs, and isSkippable treats null as not skippable.
     */
    AdContainer adContainer;

    /**
     * Starts at 0, so before the first tick onDraw shows the cross. It is kept atomic and redrawn
     * through postInvalidate, so the value can be written from a thread other than the UI thread.
     */
    final AtomicInteger remainingMillis = new AtomicInteger(0);

    private final TickListener timeListener = new TimeUpdateListener(this);
    private final ImpressionEventListener resetListener = new SkipResetListener(this);

    private final Paint circlePaint;
    private final Paint backgroundPaint;
    private final Paint linePaint;
    private final RectF bounds;
    /**
     * Package-visible so SkipResetListener can zero it. It is also the divisor when onDraw
     * computes the pie's sweep.
     */
    int skipSeconds;

    public CountdownView(Context context, int skipSeconds, int color) {
        super(context);

        // Stroke widths scale with density: the 2 dp cross line is 6 px at density 3.0.
        float density = getResources().getDisplayMetrics().density;

        this.skipSeconds = skipSeconds;

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(color);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.LTGRAY);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(1 * density);
        backgroundPaint.setAntiAlias(true);

        linePaint = new Paint();
        // An opaque dark gray used only for the two strokes of the cross.
        linePaint.setColor(0xff666666);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setAntiAlias(true);

        bounds = new RectF();
    }

    @Override
    public void attach(AdContainer adContainer) {
        this.adContainer = adContainer;
        this.adContainer.getEventBus().register(timeListener);
        this.adContainer.getEventBus().register(resetListener);
    }

    public boolean isSkippable() {
        if (adContainer == null) {
            return false;
        } else {
            // skipSeconds 0 (also set by an impression) makes it skippable at once; otherwise
            // remaining time must be zero or below, when onDraw shows the cross.
            return skipSeconds <= 0 || remainingMillis.get() <= 0;
        }
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the smaller padded side: width 120 with 10 px padding on each side gives 100,
        // height 80 with no padding gives 80, so minDimen is 80 and the circle has radius 40 at
        // (50, 40).
        int minDimen = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        canvas.drawCircle(minDimen / 2 + getPaddingLeft(), minDimen / 2 + getPaddingTop(), minDimen / 2, backgroundPaint);

        if (remainingMillis.get() <= 0) {
            // With minDimen 90 the border is 30, so the two diagonals run from (30,30) to (60,60)
            // and from (60,30) to (30,60), offset by the padding. This forms a cross in the middle
            // third.
            int border = minDimen / 3;
            canvas.drawLine(border + getPaddingLeft(), border + getPaddingTop(), 2 * border + getPaddingLeft(), 2 * border + getPaddingTop(), linePaint);
            canvas.drawLine(2 * border + getPaddingLeft(), border + getPaddingTop(), border + getPaddingLeft(), 2 * border + getPaddingTop(), linePaint);
        } else {
            // Arc bounds are the minDimen square, so the pie matches the background circle.
            bounds.set(getPaddingLeft(), getPaddingTop(), minDimen + getPaddingLeft(), minDimen + getPaddingTop());
            // The sweep starts at 12 o'clock (-90 degrees) and runs counterclockwise. With
            // skipSeconds 5 and 2500 ms remaining it is -(2500*360)/5000 = -180, a half disc. The
            // product is an int, and the division is done as a float.
            canvas.drawArc(bounds, -90, (float) -(remainingMillis.get() * 360) / (skipSeconds * 1000), true, circlePaint);
        }
        super.onDraw(canvas);
    }

}
