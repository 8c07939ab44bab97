/*
 * Click handler that forwards each click to the main activity's openDeveloperStore method and
 * ignores which view was clicked.
 */
package com.mitavan.cache.clean;

import android.view.View;

class MainActionListener implements View.OnClickListener {
    final main activity;

    MainActionListener(main mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openDeveloperStore();
    }
}
