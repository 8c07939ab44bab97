// Stand-in for the ad SDK's overlay presenter: asks for audio focus, so AudioFocusListener pauses
// the overlay's video when focus is lost.
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.media.AudioManager;

public class OverlayPresenter {
    final BaseVideoOverlay overlay;

    public OverlayPresenter(BaseVideoOverlay overlay) {
        this.overlay = overlay;
        AudioManager audio = (AudioManager) overlay.getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.requestAudioFocus(new AudioFocusListener(this), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
}
