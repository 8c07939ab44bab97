/*
 * When the dialog is shown, starts an endless spin of imageView about its own centre.
 */
package com.mitavan.cache.clean;

import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

class SpinOnShowListener implements DialogInterface.OnShowListener {
    final main activity;
    final ImageView imageView;

    SpinOnShowListener(final main activity, final ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        // 2160 degrees is six turns per 3000 ms run, two turns a second. Because 2160 is a
        // multiple of 360, each repeat starts where the last one ended.
        final Animation spin = new RotateAnimation(0, 2160, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(3000);
        spin.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(spin);
    }
}
