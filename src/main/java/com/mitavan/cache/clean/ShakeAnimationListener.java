/*
 * Defers the rescan until the shake finishes: onAnimationEnd goes through the click listener's
 * owner to startCacheScan, while start and repeat do nothing.
 */
package com.mitavan.cache.clean;

import android.view.animation.Animation;

/**
 * At the end of the rescan icon's shake, starts a new scan.
 */
class ShakeAnimationListener implements Animation.AnimationListener {
    final ShakeClickListener owner;

    ShakeAnimationListener(ShakeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once per completed shake.
        owner.owner.startCacheScan();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
