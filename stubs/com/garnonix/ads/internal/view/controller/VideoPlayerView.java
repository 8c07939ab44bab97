// Stand-in for the ad SDK's video player view: a VideoView with a MediaController that
// PlayerControlBridge drives and that a touch shows or hides.
package com.garnonix.ads.internal.view.controller;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayerView extends FrameLayout {
    protected final VideoView player;
    MediaController mediaController;

    public VideoPlayerView(Context context) {
        super(context);
        player = new VideoView(context);
        addView(player);
        player.setOnTouchListener(new ControlsTouchFallbackListener(this));
        setOnTouchListener(new ControlsTouchListener(this));
        mediaController = new MediaController(context);
        mediaController.setMediaPlayer(new PlayerControlBridge(this));
        mediaController.setAnchorView(this);
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void start() {
        player.start();
    }
}
