/*
 * Dialog click listener whose onClick does nothing with either the dialog or the chosen index.
 */
package com.mitavan.cache.clean;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final main activity;

    EmptyClickListener(final main activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
