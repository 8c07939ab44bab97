/*
 * On a click while no progress is shown, plays the wave_scale2 animation on imageView with a
 * WaveAnimationListener attached, and asks the activity to sort its apps.
 */
package com.mitavan.cache.clean;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class WaveClickListener implements View.OnClickListener {
    final main activity;
    final ImageView imageView;

    WaveClickListener(final main activity, final ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(final View view) {
        if (!activity.isProgressVisible()) {

            final Animation wave = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.wave_scale2);
            wave.setAnimationListener(new WaveAnimationListener(this));
            imageView.startAnimation(wave);

            // Called as soon as startAnimation returns, without waiting for the wave to end.
            activity.sortApps(true, true);
        }
    }
}
