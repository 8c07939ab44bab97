/*
 * Holds the main activity passed in at construction; each AnimationListener callback has an empty
 * body, so the animation's progress changes nothing in the activity.
 */
package com.mitavan.cache.clean;

import android.view.animation.Animation;

/**
 * Layout animation listener of the grid; the rows need nothing at its start, end or repeat.
 */
class GridAnimationListener implements Animation.AnimationListener {
    final main activity;

    GridAnimationListener(main activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
