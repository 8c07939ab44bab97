// Stand-in for the PinProgressButton view: draws its progress (0 to 100) as a pie inside a circle.
package com.example.android.pinprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PinProgressButton extends View {
    private static final int MAX = 100;
    private static final int SIZE_DP = 48;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public PinProgressButton(Context context) {
        this(context, null);
    }

    public PinProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setC(0xFF3F51B5);
    }

    /**
     * Sets the progress, kept within 0 to 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /**
     * Sets the colour of the ring and the pie.
     */
    public void setC(int color) {
        ringPaint.setColor(color);
        piePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        bounds.set(left, top, left + size, top + size);
        canvas.drawOval(bounds, ringPaint);
        bounds.inset(2 * inset, 2 * inset);
        canvas.drawArc(bounds, -90, 360f * progress / MAX, true, piePaint);
    }
}
