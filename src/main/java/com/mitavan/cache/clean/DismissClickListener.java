/*
 * View click handler that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.mitavan.cache.clean;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final main activity;
    final Dialog dialog;

    DismissClickListener(final main activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
