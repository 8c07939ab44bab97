/*
 * Handles clicks on SkipPlugin's label. It calls the container's skip only after SkipTickListener
 * has set the plugin's skippable flag; earlier clicks are logged at info level and otherwise
 * ignored.
 */
package com.garnonix.ads.internal.view.overlay;

import android.util.Log;
import android.view.View;

import com.garnonix.ads.internal.view.AdContainer;

class SkipClickListener implements View.OnClickListener {

    final SkipPlugin plugin;
    final AdContainer container;

    SkipClickListener(SkipPlugin plugin, AdContainer container) {
        this.plugin = plugin;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        if (plugin.skippable.get()) {
            container.skip();
        } else {
            Log.i("SkipPlugin", "User clicked skip before the ads is allowed to skip.");
        }
    }

}
