/*
 * Adapts the owning VideoPlayerView to MediaController.MediaPlayerControl so a stock
 * MediaController can drive it. Position, duration, pause, seek and start go through the owner's
 * own methods. The audio session, buffer level and playing state are read straight from its player
 * field.
 */
package com.garnonix.ads.internal.view.controller;

import android.widget.MediaController;

class PlayerControlBridge implements MediaController.MediaPlayerControl {
  final VideoPlayerView owner;

  PlayerControlBridge(final VideoPlayerView owner) {
    this.owner = owner;
  }

  @Override
  public boolean canPause() {
    // Pause and both seek directions are reported as always allowed, whatever state the player is
    // in.
    return true;
  }

  @Override
  public boolean canSeekBackward() {
    return true;
  }

  @Override
  public boolean canSeekForward() {
    return true;
  }

  @Override
  public int getAudioSessionId() {
    // This and the other player-field reads assume the owner's player is already set when the
    // controller calls in.
    return owner.player.getAudioSessionId();
  }

  @Override
  public int getBufferPercentage() {
    return owner.player.getBufferPercentage();
  }

  @Override
  public int getCurrentPosition() {
    return owner.getCurrentPosition();
  }

  @Override
  public int getDuration() {
    return owner.getDuration();
  }

  @Override
  public boolean isPlaying() {
    return owner.player.isPlaying();
  }

  @Override
  public void pause() {
    owner.pause();
  }

  @Override
  public void seekTo(final int pos) {
    owner.seekTo(pos);
  }

  @Override
  public void start() {
    owner.start();
  }
}
