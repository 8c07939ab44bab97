package com.mitavan.cache.clean;

import android.view.View;
import android.widget.ImageView;

/**
 * Does nothing while progress is showing. Otherwise each axis scales from 0.5 to 1.3, then back to
 * 1.
 */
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
            // The two legs get 200 and 100 as arguments. The listener attached below opens the
            // colour picker.
            final com.a.a.t pulse1 = com.a.a.t.a(imageView, "scaleX", new float[]{0.5f,
                    1.3f});
            pulse1.b(200);

            final com.a.a.t pulse2 = com.a.a.t.a(imageView, "scaleX", new float[]{1.3f,
                    1.f});
            pulse2.b(100);

            final com.a.a.t pulse3 = com.a.a.t.a(imageView, "scaleY", new float[]{0.5f,
                    1.3f});
            pulse3.b(200);

            final com.a.a.t pulse4 = com.a.a.t.a(imageView, "scaleY", new float[]{1.3f,
                    1.0f});
            pulse4.b(100);
            final com.a.a.d setAnimation1 = new com.a.a.d();
            setAnimation1.b(300);
            setAnimation1.a(pulse1).a(pulse3);
            setAnimation1.a(pulse3).b(pulse2);
            setAnimation1.a(pulse2).a(pulse4);
            setAnimation1.a(new PulseAnimatorListener(this));
            setAnimation1.a();
            return;
        }
    }
}
