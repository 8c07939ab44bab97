/*
 * Holds a position and two colors, plus a top-to-bottom GradientDrawable built from those colors
 * at construction. Changing startColor or endColor later does not rebuild the gradient.
 */
package com.mitavan.cache.clean;

import android.graphics.drawable.GradientDrawable;

class GradientSwatch {
    final main activity;
    int left;
    int top;
    int startColor;
    int endColor;
    GradientDrawable gradient;


public GradientSwatch(main activity, int left, int top, int startColor, int endColor) {
		this.activity = activity;
		this.left = left;
		this.top = top;
		this.startColor = startColor;
		this.endColor = endColor;
		this.gradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] {startColor, endColor});
	}
}
