// Stand-in for the ad SDK's video-ad container: the video view the overlays attach to, holding the
// event bus they listen on.
package com.garnonix.ads.internal.view;

import android.content.Context;
import android.view.View;

import com.garnonix.ads.internal.eventbus.EventBus;
import com.garnonix.ads.internal.view.controller.VideoPlayerView;

public class AdContainer extends VideoPlayerView {
    private final EventBus eventBus = new EventBus();

    public AdContainer(Context context) {
        super(context);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Skips the ad: stops the video and hides the container.
     */
    public void skip() {
        player.stopPlayback();
        setVisibility(View.GONE);
    }
}
