/*
 * Records "notshowratedialog" as true, reports a "cancel_not_show_again" event and dismisses
 * activity.promoDialog.
 */
package com.mitavan.cache.clean;

import android.view.View;

class RateNeverClickListener implements View.OnClickListener {
    final main activity;

    RateNeverClickListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Committed before the tracker call, so the flag is saved even if tracking fails; tracker
        // exceptions are ignored.
        activity.prefsEditor.putBoolean("notshowratedialog", true)
                .commit();

        try {
            com.google.analytics.tracking.android.EasyTracker.getInstance(activity)
                    .send(com.google.analytics.tracking.android.MapBuilder.createEvent("begin_dialog", "cancel_not_show_again", "", null).build());
        } catch (final Exception e) {

        }

        activity.promoDialog.dismiss();
    }
}
