/*
 * Shows a centered, bold, white 16 sp label on a rounded fill in the given background color.
 * Clicking it runs LinkClickListener, which reads the package-visible url and container fields to
 * post a click event on the container's bus and then open the link.
 */
package com.garnonix.ads.internal.view.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnonix.ads.internal.view.AdContainer;

public class LinkButton extends RelativeLayout {

    final String url;
    AdContainer container;

    private final Paint fillPaint;
    private final RectF bounds;

    public LinkButton(Context context, String url,
                      String text, int backgroundColor, AdContainer container) {
        super(context);

        this.url = url;
        this.container = container;

        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16f);
        textView.setText(text);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setGravity(Gravity.CENTER);
        addView(textView);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColor);

        bounds = new RectF();

        // A ViewGroup with no background skips onDraw, so setting a transparent one makes the
        // rounded fill below get drawn while the rectangular background itself stays invisible.
        setBackgroundColor(Color.TRANSPARENT);

        setOnClickListener(new LinkClickListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getContext().getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        // The corner radius is 10 dp, so at density 2.0 it is 20 px. Children are drawn after
        // onDraw, which puts the text on top of this fill.
        canvas.drawRoundRect(bounds, 10 * density, 10 * density, fillPaint);
        super.onDraw(canvas);
    }

}
