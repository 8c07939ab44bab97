/*
 * Click listener that closes the clicked dialog whichever button was pressed;
 * CacheScanTask.showResult attaches it to its dialog.
 */
package com.mitavan.cache.clean;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final CacheScanTask task;

    DismissDialogListener(CacheScanTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
