/*
 * Finishes the delayed fade-out started by DelayedFadeRunnable. When the alpha animation ends, the
 * controller's view is set to GONE, reached through the owner chain back to
 * ViewAnimationController.
 */
package com.garnonix.ads.internal.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutEndListener extends AnimatorListenerAdapter {
    final DelayedFadeRunnable owner;

    FadeOutEndListener(final DelayedFadeRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        owner.owner.owner.owner.view.setVisibility(View.GONE);
    }
}
