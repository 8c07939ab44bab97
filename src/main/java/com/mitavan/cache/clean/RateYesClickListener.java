package com.mitavan.cache.clean;

import android.content.Context;
import android.view.View;

/**
 * The "rate" flag is committed before the store opens. Failures from the analytics call are
 * swallowed so the dialog still closes.
 */
class RateYesClickListener implements View.OnClickListener {
    final main activity;

    RateYesClickListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.prefsEditor.putBoolean("rate", true).commit();
        activity.rateApp();
        activity.promoDialog.dismiss();
        try {
            com.google.analytics.tracking.android.p.a((Context) activity)
                    .a(com.google.analytics.tracking.android.au.a("begin_dialog", "click", "", null)
                            .a());
        } catch (final Exception e) {

        }
        activity.promoDialog.dismiss();
    }
}
