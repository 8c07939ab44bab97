// Stand-in for the kyleduo SwitchButton: an on/off CompoundButton that toggles on click and draws a
// rounded track with a round thumb at the left (off) or right (on).
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    private static final int WIDTH_DP = 48;
    private static final int HEIGHT_DP = 28;

    private final Configuration configuration = new Configuration(0xFF3F51B5);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setButtonDrawable(null);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Checked: the track takes the thumb colour at half alpha; unchecked: light grey.
        int color = configuration.thumbColor();
        trackPaint.setColor(isChecked()
                ? Color.argb(128, Color.red(color), Color.green(color), Color.blue(color))
                : 0xFFCCCCCC);
        track.set(left, top, left + w, top + h);
        canvas.drawRoundRect(track, h / 2f, h / 2f, trackPaint);

        int size = h;
        // The thumb jumps straight to its end; the real SwitchButton animates it and also lets it
        // be dragged.
        int thumbLeft = isChecked() ? left + w - size : left;
        Drawable thumb = configuration.getThumbDrawable();
        thumb.setBounds(thumbLeft, top, thumbLeft + size, top + size);
        thumb.draw(canvas);
    }
}
