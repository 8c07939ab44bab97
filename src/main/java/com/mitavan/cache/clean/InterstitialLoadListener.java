/*
 * Bridges the ads library's load callback back to the activity.
 */
package com.mitavan.cache.clean;

import com.google.android.gms.ads.AdListener;

/**
 * Attached by showInterstitial when the ad has not loaded yet, so it shows once it has.
 */
class InterstitialLoadListener extends AdListener {
    final main activity;

    InterstitialLoadListener(main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Re-enters showInterstitial now that the load has finished.
        activity.showInterstitial();
    }
}
