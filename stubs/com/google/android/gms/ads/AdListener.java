// Stand-in for Google Mobile Ads' AdListener: the callbacks an ad reports to. No ad network, so
// nothing ever calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
