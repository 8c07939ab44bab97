/*
 * Cancel button of activity.promoDialog. It sends a "begin_dialog"/"cancel" analytics event and
 * dismisses the dialog, and a tracker exception is ignored so it never skips the dismiss.
 */
package com.mitavan.cache.clean;

import android.view.View;

class RateCancelClickListener implements View.OnClickListener {
    final main activity;

    RateCancelClickListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        try {
            com.google.analytics.tracking.android.EasyTracker.getInstance(activity)
                    .send(com.google.analytics.tracking.android.MapBuilder.createEvent("begin_dialog", "cancel", "", null)
                            .build());

        } catch (final Exception e) {

        }
        activity.promoDialog.dismiss();
    }
}
