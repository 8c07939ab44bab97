/*
 * Click listener that opens the details page of one fixed package through the activity's
 * openAppDetails.
 */
package com.mitavan.cache.clean;

import android.view.View;

class OpenPromoAppListener implements View.OnClickListener {
    final CacheScanTask task;


    OpenPromoAppListener(CacheScanTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.openAppDetails("bazinga.flappyninja");
    }
}
