/*
 * Click handler that synchronously commits the "rate" preference as true in the main activity's
 * prefs, then calls the activity's rateApp method.
 */
package com.mitavan.cache.clean;

import android.view.View;

class RatePromptListener implements View.OnClickListener {
    final main activity;

    RatePromptListener(main mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.prefs.edit().putBoolean("rate", true).commit();
        this.activity.rateApp();
    }
}
