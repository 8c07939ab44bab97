/*
 * Turns a choice in the per-app action dialog into an Intent for the package in
 * activity.selectedPackage. Slot 0 launches the package and slot 1 shows its details through the
 * activity. Slot 2 opens its market page, or uninstalls it when hideStoreLinks is set, and slot 3
 * uninstalls it. The package is read when the click arrives, not when the listener is built, so
 * one listener serves whichever package was selected last. Each start is wrapped so an exception
 * is printed and goes no further than onClick.
 */
package com.mitavan.cache.clean;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * which is the index of the chosen option, 0 to 3. selectedPackage must hold a package name.
 */
class AppActionClickListener implements DialogInterface.OnClickListener {
    final main activity;

    AppActionClickListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            // open the app
            case 0:
                try {
                    final String name = activity.selectedPackage;
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity; anything startActivity then throws is caught below.
                    final Intent intent = activity.getPackageManager()
                            .getLaunchIntentForPackage(name);
                    activity.startActivity(intent);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            // app details
            case 1:
                try {
                    activity.openAppDetails(activity.selectedPackage);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            // With hideStoreLinks set, this slot uninstalls and the break leaves the switch.
            // Otherwise it opens the store page.
            case 2:
                try {
                    if (activity.hideStoreLinks) {
                        // With selectedPackage com.example.app this sends ACTION_DELETE for
                        // package:com.example.app, the same request that slot 3 sends.
                        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri
                                .parse("package:" + activity.selectedPackage)));
                        break;
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    break;
                }
                try {
                    final Uri uri = Uri.parse("market://details?id="
                            + activity.selectedPackage);
                    final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(goToMarket);
                } catch (final Exception e) {
                    try {
                        e.printStackTrace();
                        // show web version
                        final Uri uri = Uri
                                .parse("http://market.android.com/details?id="
                                        + activity.selectedPackage);
                        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(goToMarket);
                    } catch (final Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            // uninstall
            case 3:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri
                            .parse("package:" + activity.selectedPackage)));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any which outside 0 to 3 does nothing.
            default:
                break;

        }
    }
}
