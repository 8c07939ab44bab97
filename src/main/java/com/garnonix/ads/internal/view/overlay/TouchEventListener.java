/*
 * Handles touch events posted on the video's event bus and starts the show-then-hide cycle on the
 * controller's view. Nothing happens until attach has set videoView.
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.MotionEvent;
import android.view.View;
import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.event.TouchEvent;

class TouchEventListener extends EventListener<TouchEvent> {
  final ViewAnimationController owner;

  TouchEventListener(final ViewAnimationController owner) {
    this.owner = owner;
  }

  @Override
  public Class<TouchEvent> getEventClass() {
    return TouchEvent.class;
  }

  @Override
  public void onEvent(final TouchEvent event) {
    // On touch down, fade the view in; it fades out again after a delay.
    if (owner.videoView != null && event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
      // Clearing the handler first cancels a fade-out still waiting from an earlier touch, so
      // repeated taps restart the two-second timer instead of stacking runs.
      owner.handler.removeCallbacksAndMessages(null);
      owner.view.setVisibility(View.VISIBLE);
      // Visibility is set before animating so a GONE view can be seen fading in; alpha animates up
      // from whatever value it currently has.
      owner.view.animate().alpha(1).setDuration(500).setListener(new ShowFadeListener(this));
    }
  }
}
