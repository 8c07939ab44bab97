/*
 * Handles clicks on a LinkButton. It parses the button's url, posts a LinkClickEvent with that Uri
 * on the container's bus, then asks ActionHandler.handle for an ActivityResult and executes it
 * when one is returned.
 */
package com.garnonix.ads.internal.view.button;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.garnonix.ads.internal.action.ActionHandler;
import com.garnonix.ads.internal.action.ActivityResult;
import com.garnonix.ads.internal.view.event.LinkClickEvent;

import java.util.HashMap;

class LinkClickListener implements View.OnClickListener {

    final LinkButton owner;

    LinkClickListener(LinkButton owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse(owner.url);
            // The event is posted before the action, so listeners see the click even when handling
            // it later throws.
            owner.container.getEventBus().post(new LinkClickEvent(uri));

            // A null result means there is nothing to run.
            ActivityResult activityResult = ActionHandler.handle(owner.getContext(), "", uri, new HashMap<String, String>());
            if (activityResult != null) {
                activityResult.execute();
            }
        } catch (ActivityNotFoundException e) {
            Log.e(LinkButton.class + "", "Error while opening " + owner.url, e);
        } catch (Exception e) {
            // Any other exception from parsing, posting, handling or executing is logged here
            // instead of escaping the click.
            Log.e(LinkButton.class + "", "Error executing action", e);
        }
    }
}
