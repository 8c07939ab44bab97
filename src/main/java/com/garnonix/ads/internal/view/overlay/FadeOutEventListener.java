/*
 * Handles unchecked events for ViewAnimationController. In FADE_OUT_ON_PLAY mode it fades the view
 * out over two seconds and then hides it. In every other mode, including INVSIBLE and null, it
 * hides the view at once.
 */
package com.garnonix.ads.internal.view.overlay;

import android.view.View;
import com.garnonix.ads.internal.view.event.UncheckedEvent;
import com.garnonix.ads.internal.view.event.UncheckedListener;

class FadeOutEventListener extends UncheckedListener {
  final ViewAnimationController owner;

  FadeOutEventListener(final ViewAnimationController owner) {
    this.owner = owner;
  }

  @Override
  public void onEvent(final UncheckedEvent event) {
    if (owner.visibilityMode == Visibility.FADE_OUT_ON_PLAY) {
      // Fade out only once; afterwards the view is hidden immediately.
      owner.visibilityMode = null;
      owner.view.animate().alpha(0).setDuration(2000).setListener(new HideAfterFadeListener(this));
    } else {
      // Pending delayed fades and any running animation are dropped first. The listener is
      // detached before cancel, so a cancelled fade's end callback cannot act on the view
      // afterward.
      owner.handler.removeCallbacksAndMessages(null);
      owner.view.clearAnimation();
      owner.view.animate().setListener(null).cancel();
      owner.view.setAlpha(0);
      owner.view.setVisibility(View.GONE);
    }
  }
}
