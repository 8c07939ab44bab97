// Stand-in for Google Mobile Ads' InterstitialAd: no ad network, so it is never loaded and show()
// does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Fixed false; the real one reports whether an ad loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
