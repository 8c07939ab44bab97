/*
 * Callback contract for ad lifecycle events: a load, an error, a ready NativeAd2 with its request,
 * and a close.
 */
package com.dorlelor.adsdk.c;

import com.dorlelor.adsdk.AdRequest;
import com.dorlelor.adsdk.d.NativeAd2;

public interface AdEventListener {
    void onLoaded();

    void onError(String msg);

    void onAdReady(AdRequest adRequest, NativeAd2 ad2);

    void onClosed();
}
