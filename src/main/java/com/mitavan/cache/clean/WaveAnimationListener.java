/*
 * Holds its WaveClickListener but gives all three AnimationListener callbacks empty bodies, so the
 * wave's end triggers nothing further.
 */
package com.mitavan.cache.clean;

import android.view.animation.Animation;

/**
 * The sort icon's wave; the sort itself already ran on the click.
 */
class WaveAnimationListener implements Animation.AnimationListener {
    /**
     * The owning click listener, passed in by the constructor.
     */
    final WaveClickListener owner;

    WaveAnimationListener(WaveClickListener owner) {
        this.owner = owner;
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
