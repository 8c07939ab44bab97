/*
 * Pauses the overlay's video whenever audio focus is lost, whether briefly or for good. Focus
 * gains are ignored, and so is any change while the overlay has no video view.
 */
package com.garnonix.ads.internal.view.overlay;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  final OverlayPresenter owner;

  AudioFocusListener(final OverlayPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onAudioFocusChange(final int focusChange) {
    // Non-positive values signal a loss of audio focus.
    if (owner.overlay.getVideoView() != null && focusChange <= 0) {
      owner.overlay.getVideoView().pause();
    }
  }
}
