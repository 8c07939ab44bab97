/*
 * Chains two animations on one ImageView. When the animation it listens to ends, the view's image
 * is swapped to imageResId and nextAnimation is started, so the second run shows the new picture.
 */
package com.mitavan.cache.clean;

import android.view.animation.Animation;
import android.widget.ImageView;

class ChainedAnimationListener implements Animation.AnimationListener {
    final main activity;
    final ImageView imageView;
    final int imageResId;
    final Animation nextAnimation;
    final Animation.AnimationListener originalListener;

    ChainedAnimationListener(final main activity, final ImageView imageView, final int imageResId,
            final Animation nextAnimation, final Animation.AnimationListener originalListener) {
        this.activity = activity;
        this.imageView = imageView;
        this.imageResId = imageResId;
        this.nextAnimation = nextAnimation;
        this.originalListener = originalListener;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation a) {
        imageView.setImageResource(imageResId);
        // Installed before startAnimation so that originalListener also receives the start of the
        // next run; it replaces any listener nextAnimation held.
        nextAnimation.setAnimationListener(originalListener);
        imageView.startAnimation(nextAnimation);
    }
}
