/*
 * On every tick event from the video, rewrites the overlay's duration text with the time left to
 * play.
 */
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.event.TickEvent;

class DurationTextUpdater extends EventListener<TickEvent> {
  final DurationOverlay owner;

  DurationTextUpdater(final DurationOverlay owner) {
    this.owner = owner;
  }

  @Override
  public Class<TickEvent> getEventClass() {
    return TickEvent.class;
  }

  @Override
  public void onEvent(final TickEvent tickEvent) {
    // Remaining time is duration minus current position, e.g. 30000 and 12000 give 18000, which
    // formatDuration turns into display text.
    owner.durationText.setText(owner.formatDuration(owner.getVideoView().getDuration() - owner.getVideoView().getCurrentPosition()));
  }
}
