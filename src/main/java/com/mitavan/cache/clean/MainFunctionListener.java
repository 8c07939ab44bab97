/*
 * Click handler that forwards each click to the main activity's openHelp method and ignores which
 * view was clicked.
 */
package com.mitavan.cache.clean;

import android.view.View;

class MainFunctionListener implements View.OnClickListener {
    final main activity;

    MainFunctionListener(main mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openHelp();
    }
}
