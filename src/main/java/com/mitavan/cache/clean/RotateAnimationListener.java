/*
 * Chains the spin to the dialog: the listener reaches its click listener's owner and opens the
 * interval dialog only once the animation ends.
 */
package com.mitavan.cache.clean;

import android.view.animation.Animation;

/**
 * At the end of the alarm icon's spin, opens the notification interval dialog.
 */
class RotateAnimationListener implements Animation.AnimationListener {
    final RotateClickListener owner;

    RotateAnimationListener(RotateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs after the spin, never at its start.
        owner.owner.showNotifyDialog();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
