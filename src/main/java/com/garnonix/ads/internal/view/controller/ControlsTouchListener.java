/*
 * Shows or hides the owner's media controller when a finger lifts off the view, skipping the
 * toggle while no controller exists.
 */
package com.garnonix.ads.internal.view.controller;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchListener implements View.OnTouchListener {
  final VideoPlayerView owner;

  ControlsTouchListener(final VideoPlayerView owner) {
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
    // Every event is reported as handled, even when no toggle happened, so the view's default
    // touch and click handling is bypassed.
    return true;
  }
}
