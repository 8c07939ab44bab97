/*
 * One no-argument callback; NativeAdClickTest counts clicks through it.
 */
package com.dorlelor.adsdk;

/**
 * Told once a NativeAd2 click has been routed.
 */
public interface AdClickListener {
    void onAdClicked();
}
