/*
 * Handles a RedirectLoader result for a NativeAd2 by opening either the returned URL or the market
 * page for the ad's package.
 */
package com.dorlelor.adsdk.d;

import com.dorlelor.adsdk.utils.BrowserLauncher;
import com.dorlelor.adsdk.utils.RedirectCallback;
import com.dorlelor.adsdk.utils.UrlUtils;

import java.lang.ref.WeakReference;

final class RedirectListener implements RedirectCallback {
    /**
     * Weak, so a pending redirect does not keep the ad alive.
     */
    private WeakReference<NativeAd2> adRef;

    public RedirectListener(NativeAd2 ad) {
        adRef = new WeakReference<NativeAd2>(ad);
    }

    @Override
    public final void onResult(int status, String url) {
        NativeAd2 ad = adRef.get();
        if (ad != null) {
            // Only status 0 uses the returned url, through openUrl, which also notifies the
            // listener; any other status opens the package's market page and notifies directly.
            if (status == 0) {
                ad.openUrl(url);
            } else {
                BrowserLauncher.launchUrl(ad.context, UrlUtils.getMarketUrl(ad.getPackageName()));
                ad.notifyListener();
            }
        }
    }
}
