/*
 * On a click while the activity reports no visible progress, plays a two-phase scale pulse on
 * imageView and lets PulseAnimatorListener open the colour picker when it ends. With progress
 * visible the click is ignored.
 */
package com.mitavan.cache.clean;

import android.view.View;
import android.widget.ImageView;

class PulseClickListener implements View.OnClickListener {
    final main activity;
    final ImageView imageView;

    PulseClickListener(final main activity, final ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(final android.view.View v) {
        if (!activity.isProgressVisible()) {
            // Phase one grows both axes together from 0.5 to 1.3 (pulse1 with pulse3); phase two
            // settles both from 1.3 to 1.0 (pulse2 with pulse4).
            final com.nineoldandroids.animation.ObjectAnimator pulse1 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{0.5f,
                    1.3f});
            pulse1.setDuration(200);

            final com.nineoldandroids.animation.ObjectAnimator pulse2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1.3f,
                    1.f});
            pulse2.setDuration(100);

            final com.nineoldandroids.animation.ObjectAnimator pulse3 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{0.5f,
                    1.3f});
            pulse3.setDuration(200);

            final com.nineoldandroids.animation.ObjectAnimator pulse4 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1.3f,
                    1.0f});
            pulse4.setDuration(100);
            final com.nineoldandroids.animation.AnimatorSet setAnimation1 = new com.nineoldandroids.animation.AnimatorSet();
            // AnimatorSet.setDuration applies to every child, so each phase lasts 300 ms instead
            // of the 200 and 100 set above, 600 ms in all.
            setAnimation1.setDuration(300);
            setAnimation1.play(pulse1).with(pulse3);
            // pulse1 plays with pulse3, so placing pulse3 before pulse2 also puts pulse1 ahead of
            // the whole second phase.
            setAnimation1.play(pulse3).before(pulse2);
            setAnimation1.play(pulse2).with(pulse4);
            setAnimation1.addListener(new PulseAnimatorListener(this));
            setAnimation1.start();
            return;
        }
    }
}
