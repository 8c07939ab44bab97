/*
 * Records "rate" as true, calls activity.rateApp, dismisses activity.promoDialog and reports a
 * "begin_dialog"/"click" event.
 */
package com.mitavan.cache.clean;

import android.view.View;

class RateYesClickListener implements View.OnClickListener {
    final main activity;

    RateYesClickListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Committed before rateApp runs, so the flag stays saved whatever rateApp does; tracker
        // exceptions below are ignored.
        activity.prefsEditor.putBoolean("rate", true).commit();
        activity.rateApp();
        activity.promoDialog.dismiss();
        try {
            com.google.analytics.tracking.android.EasyTracker.getInstance(activity)
                    .send(com.google.analytics.tracking.android.MapBuilder.createEvent("begin_dialog", "click", "", null)
                            .build());
        } catch (final Exception e) {

        }
        activity.promoDialog.dismiss();
    }
}
