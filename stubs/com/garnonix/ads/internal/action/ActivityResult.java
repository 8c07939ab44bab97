// Stand-in for the ad SDK's click action: execute() opens its URI with an ACTION_VIEW intent.
package com.garnonix.ads.internal.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ActivityResult {
    private final Context context;
    private final Uri uri;

    ActivityResult(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public void execute() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
