/*
 * On a checked event, forces the controller's view fully opaque and visible, whatever its
 * visibility mode.
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.View;
import com.garnonix.ads.internal.view.event.CheckedEvent;
import com.garnonix.ads.internal.view.event.CheckedListener;

class ShowViewEventListener extends CheckedListener {
  final ViewAnimationController owner;

  ShowViewEventListener(final ViewAnimationController owner) {
    this.owner = owner;
  }

  @Override
  public void onEvent(final CheckedEvent event) {
    // Delayed fades are cleared and the running animation is cancelled with its listener detached
    // first. Without this, an end callback could hide the view right after it is shown.
    owner.handler.removeCallbacksAndMessages(null);
    owner.view.clearAnimation();
    owner.view.animate().setListener(null).cancel();
    owner.view.setAlpha(1);

    owner.view.setVisibility(View.VISIBLE);
  }
}
