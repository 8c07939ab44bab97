/*
 * When the touch fade-in ends, posts DelayedFadeRunnable on the controller's handler to run two
 * seconds later. Other listeners cancel that pending post through removeCallbacksAndMessages.
 */
package com.garnonix.ads.internal.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowFadeListener extends AnimatorListenerAdapter {
  final TouchEventListener owner;

  ShowFadeListener(final TouchEventListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(final Animator animation) {
    owner.owner.handler.postDelayed(new DelayedFadeRunnable(this), 2000);
  }
}
