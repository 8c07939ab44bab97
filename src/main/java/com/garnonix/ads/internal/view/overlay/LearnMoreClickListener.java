/*
 * Handles taps on a LearnMoreView's text. It parses the view's url, posts a LinkClickEvent on the
 * container's bus, then passes the Uri and the view's title to ChromeTabsLauncher.launch.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.garnonix.ads.internal.icons.ChromeTabsLauncher;
import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.event.LinkClickEvent;

class LearnMoreClickListener implements View.OnClickListener {

    final LearnMoreView plugin;
    final AdContainer container;

    LearnMoreClickListener(LearnMoreView plugin, AdContainer container) {
        this.plugin = plugin;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse(plugin.url);
            // The event is posted before launching, so listeners see the click even when no
            // activity can open it. Only ActivityNotFoundException is caught and logged; any other
            // exception propagates.
            container.getEventBus().post(new LinkClickEvent(uri));
            ChromeTabsLauncher.launch(plugin.context, uri, plugin.title);
        } catch (ActivityNotFoundException e) {
            Log.e("LearnMorePlugin", "Error while opening " + plugin.url, e);
        }
    }

}
