/*
 * Opens URLs in whatever app handles them: launchUrl forwards to openInBrowser, which builds the
 * view intent and passes any start failure to the error reporter instead of rethrowing it.
 */
package com.dorlelor.adsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorlelor.adsdk.b.DefaultErrorReporter;

public class BrowserLauncher {
    /**
     * Opens a (market) URL with ACTION_VIEW, so market:// links go to the store app.
     */
    public static void launchUrl(Context context, String url) {
        openInBrowser(context, url);
    }

    /**
     * Starts an ACTION_VIEW intent in a new task; a failure, e.g. no app for the URL, is reported.
     */
    public static void openInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Required when the context is not an Activity, since starting an activity from such a
            // context otherwise throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            DefaultErrorReporter.getInstance().report(e, "");
        }
    }
}
