/*
 * Toggles the owning player's media controller each time a touch is released. It reads the owner's
 * mediaController field directly and does nothing while that field is null.
 */
package com.garnonix.ads.internal.view.controller;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchFallbackListener implements View.OnTouchListener {
  final VideoPlayerView owner;

  ControlsTouchFallbackListener(final VideoPlayerView owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    // Toggle the media controller on touch release.
    if (owner.mediaController != null && event.getAction() == MotionEvent.ACTION_UP) {
      if (owner.mediaController.isShowing()) {
        owner.mediaController.hide();
      } else {
        owner.mediaController.show();
      }
    }
    // Returning true consumes every touch, including ACTION_DOWN, so the rest of the gesture
    // reaches this listener and the view's own onTouchEvent never runs.
    return true;
  }
}
