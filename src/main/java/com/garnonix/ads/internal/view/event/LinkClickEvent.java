/*
 * Carries the clicked link's Uri to bus listeners; it is stored as given and never changes
 * afterwards.
 */
package com.garnonix.ads.internal.view.event;

import android.net.Uri;

import com.garnonix.ads.internal.eventbus.Event;

public class LinkClickEvent extends Event {

    private final Uri uri;

    public LinkClickEvent(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

}
