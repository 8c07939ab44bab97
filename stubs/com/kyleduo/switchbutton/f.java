// Stand-in for the SwitchButton library's configuration: holds the thumb drawable and its colour.
package com.kyleduo.switchbutton;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class f {
    private final GradientDrawable thumb = new GradientDrawable();
    private int thumbColor;

    f(int thumbColor) {
        thumb.setShape(GradientDrawable.OVAL);
        c(thumbColor);
    }

    /**
     * Sets the thumb colour.
     */
    public void c(int color) {
        thumbColor = color;
        thumb.setColor(color);
    }

    /**
     * The thumb drawable, a GradientDrawable.
     */
    public Drawable m() {
        return thumb;
    }

    int thumbColor() {
        return thumbColor;
    }
}
