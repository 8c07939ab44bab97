/*
 * Completes the two-second fade started by FadeOutEventListener. When the alpha animation ends,
 * the controller's view is set to GONE so it takes no layout space or touches.
 */
package com.garnonix.ads.internal.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAfterFadeListener extends AnimatorListenerAdapter {
  final FadeOutEventListener owner;

  HideAfterFadeListener(final FadeOutEventListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(final Animator animation) {
    owner.owner.view.setVisibility(View.GONE);
  }
}
