// Stand-in for the Bazinga single native-ad loader (one fb-style ad, one solo ad). No ad network:
// load() loads nothing; an ad is only there if added to fbAdsManager or getSoloManager().getAds().
package com.bazinga;

import android.content.Context;
import android.util.Log;

import com.dorlelor.adsdk.d.NativeAd2;
import com.dorlelor.adsdk.SoloAdManager;
import com.garnonix.ads.NativeAd;
import com.garnonix.ads.au;

import java.util.ArrayList;

public class NativeAdLoader {
    private static final String TAG = "NativeAdLoader";

    public final au fbAdsManager;
    private final SoloAdManager soloManager;

    public NativeAdLoader(Context context, int appId, int slotId, String fbPlacementId1,
                          String fbPlacementId2, String fbPlacementId3) {
        fbAdsManager = new au(context, fbPlacementId1);
        soloManager = new SoloAdManager(context);
    }

    public void load() {
        Log.d(TAG, "load: no ad network, nothing loaded");
    }

    public boolean isFbLoaded() {
        return fbAdsManager.b() > 0;
    }

    public boolean isSoloLoaded() {
        return getSoloAd() != null;
    }

    /**
     * The next fb-style ad held, or null.
     */
    public NativeAd getFbAd() {
        return fbAdsManager.c();
    }

    /**
     * The solo manager's first ad, or null.
     */
    public NativeAd2 getSoloAd() {
        ArrayList<NativeAd2> ads = soloManager.getAds();
        return ads.isEmpty() ? null : ads.get(0);
    }

    public SoloAdManager getSoloManager() {
        return soloManager;
    }
}
