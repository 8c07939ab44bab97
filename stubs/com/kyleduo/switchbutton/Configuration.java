// Stand-in for the SwitchButton library's configuration: holds the thumb drawable and its colour.
package com.kyleduo.switchbutton;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class Configuration {
    private final GradientDrawable thumb = new GradientDrawable();
    private int thumbColor;

    Configuration(int thumbColor) {
        thumb.setShape(GradientDrawable.OVAL);
        setThumbColor(thumbColor);
    }

    /**
     * Sets the thumb colour.
     */
    public void setThumbColor(int color) {
        thumbColor = color;
        thumb.setColor(color);
    }

    /**
     * The thumb drawable, a GradientDrawable.
     */
    public Drawable getThumbDrawable() {
        return thumb;
    }

    int thumbColor() {
        return thumbColor;
    }
}
