/*
 * When the animation it listens to ends, sets imageResId on the view and starts loopAnimation.
 * Unlike ChainedAnimationListener it leaves loopAnimation's listener as it is, so whether the
 * sequence goes on depends on the listener loopAnimation already carries.
 */
package com.mitavan.cache.clean;

import android.view.animation.Animation;
import android.widget.ImageView;

class LoopAnimationListener implements Animation.AnimationListener {
    final main activity;
    final ImageView imageView;
    final int imageResId;
    final Animation loopAnimation;

    LoopAnimationListener(final main activity, final ImageView imageView, final int imageResId,
            final Animation loopAnimation) {
        this.activity = activity;
        this.imageView = imageView;
        this.imageResId = imageResId;
        this.loopAnimation = loopAnimation;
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
        imageView.startAnimation(loopAnimation);
    }
}
