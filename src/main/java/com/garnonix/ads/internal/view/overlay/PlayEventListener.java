/*
 * On an impression event, makes the controller's view fully opaque and visible unless its mode is
 * INVSIBLE.
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.View;
import com.garnonix.ads.internal.view.event.ImpressionEvent;
import com.garnonix.ads.internal.view.event.ImpressionEventListener;

class PlayEventListener extends ImpressionEventListener {
  final ViewAnimationController owner;

  PlayEventListener(final ViewAnimationController owner) {
    this.owner = owner;
  }

  @Override
  public void onEvent(final ImpressionEvent event) {
    // The mode is read when the event arrives, so a FADE_OUT_ON_PLAY mode already nulled by
    // FadeOutEventListener still lets the view show here.
    if (owner.visibilityMode != Visibility.INVSIBLE) {
      owner.view.setAlpha(1);

      owner.view.setVisibility(View.VISIBLE);
    }
  }
}
