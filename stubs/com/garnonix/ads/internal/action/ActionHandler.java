// Stand-in for the ad SDK's click-action handler: every URI maps to a result that opens it.
package com.garnonix.ads.internal.action;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class ActionHandler {
    /**
     * The token and extras are taken as the real handler takes them.
     */
    public static ActivityResult handle(Context context, String token, Uri uri, Map<String, String> extras) {
        return new ActivityResult(context, uri);
    }
}
