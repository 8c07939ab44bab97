/*
 * Drives the visibility of one view from events on an ad video's event bus. The constructor and
 * attachView set the starting state from the visibility mode. attach registers four listeners that
 * share this object's view, mode and handler: checked events show the view, unchecked events fade
 * or hide it, impressions show it unless the mode is INVSIBLE, and touch-downs fade it in and
 * schedule a fade-out. The handler queues the delayed fade, which the touch, checked-event and
 * immediate-hide paths clear before acting.
 */
package com.garnonix.ads.internal.view.overlay;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.event.CheckedListener;
import com.garnonix.ads.internal.view.event.ImpressionEventListener;
import com.garnonix.ads.internal.view.event.TouchEvent;
import com.garnonix.ads.internal.view.event.UncheckedListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class ViewAnimationController implements AdAttachable {
  AdContainer videoView;
  private final CheckedListener showEventListener = new ShowViewEventListener(this);
  private final UncheckedListener fadeEventListener = new FadeOutEventListener(this);
  private final ImpressionEventListener playEventListener = new PlayEventListener(this);
  private final EventListener<TouchEvent> touchEventListener = new TouchEventListener(this);
  View view;
  /**
   * Changed by the listeners as well: FadeOutEventListener sets it to null after its single fade,
   * so later unchecked events hide the view at once.
   */
  Visibility visibilityMode;
  /**
   * new Handler() binds to the constructing thread's Looper, so the controller must be built on a
   * thread that has one; delayed fades then run on that thread.
   */
  final Handler handler;

  public ViewAnimationController(final View view, final Visibility visibilityMode) {
    this.view = view;
    this.visibilityMode = visibilityMode;
    this.handler = new Handler();

    this.view.clearAnimation();

    // Any mode other than INVSIBLE, null included, starts the view opaque and visible.
    if (visibilityMode == Visibility.INVSIBLE) {
      this.view.setAlpha(0);
      this.view.setVisibility(View.GONE);
    } else {
      this.view.setAlpha(1);
      this.view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Replaces the view and mode but keeps the handler and event registrations. A fade still queued
   * will act on the new view, since the runnable reads the field only when it runs.
   */
  public void attachView(final View view, final Visibility visibilityMode) {
    this.view = view;
    this.visibilityMode = visibilityMode;

    this.view.clearAnimation();
    if (visibilityMode == Visibility.INVSIBLE) {
      this.view.setAlpha(0);
      this.view.setVisibility(View.GONE);
    } else {
      this.view.setAlpha(1);
      this.view.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void attach(AdContainer videoView) {
    videoView.getEventBus().register(showEventListener);
    videoView.getEventBus().register(fadeEventListener);
    videoView.getEventBus().register(touchEventListener);
    videoView.getEventBus().register(playEventListener);
    // Assigned only after registration; until then TouchEventListener ignores every touch.
    this.videoView = videoView;
  }
}
