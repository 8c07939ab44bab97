/*
 * Shows a light gray text label on a black box drawn at alpha 178 of 255, about 70 percent opaque.
 * The constructor keeps context, url and title in package fields for LearnMoreClickListener.
 * onVideoViewChanged attaches that listener to the text, so taps made before a container is set do
 * nothing.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnonix.ads.internal.view.AdContainer;

public class LearnMoreView extends BaseVideoOverlay {
    private final TextView textView;
    private final Paint backgroundPaint;
    private final RectF bounds;
    final Context context;
    final String url;
    final String title;

    public LearnMoreView(final Context context, final String url, final String title, final String text) {
        super(context);
        this.context = context;
        this.url = url;
        this.title = title;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        textView = new TextView(getContext());
        textView.setTextColor(Color.LTGRAY);
        textView.setTextSize(16);
        // The padding is 6 dp horizontally and 4 dp vertically; at density 2.0 that is 12 and 8
        // px, truncated by the int cast.
        textView.setPadding((int) (6 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (6 * displayMetrics.density), (int) (4 * displayMetrics.density));

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setAlpha(178);

        bounds = new RectF();

        // A transparent background lets this ViewGroup run onDraw, so the translucent box is
        // painted beneath the text.
        setBackgroundColor(Color.TRANSPARENT);
        textView.setText(text);
        addView(textView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onVideoViewChanged(AdContainer adContainer) {
        // A new listener replaces any earlier one, so each container change rebinds clicks to that
        // container's bus.
        textView.setOnClickListener(new LearnMoreClickListener(this, adContainer));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Zero radii give square corners, so this fills the whole view.
        canvas.drawRoundRect(bounds, 0, 0, backgroundPaint);
        super.onDraw(canvas);
    }

}
