// Stand-in for the Bazinga native-ad batch (fb-style ads plus solo ads for the result list). No ad
// network: load() and refresh() load nothing; ads are only there if added to fbAdsManager or
// getSoloManager().getAds().
package com.bazinga;

import android.content.Context;
import android.util.Log;

import com.dorlelor.adsdk.SoloAdManager;
import com.garnonix.ads.au;

public class NativeAdBatch {
    private static final String TAG = "NativeAdBatch";

    public final au fbAdsManager;
    private final SoloAdManager soloManager;

    public NativeAdBatch(Context context, int appId, int slotId, String fbPlacementId1,
                         String fbPlacementId2) {
        fbAdsManager = new au(context, fbPlacementId1);
        soloManager = new SoloAdManager(context);
    }

    public void load() {
        Log.d(TAG, "load: no ad network, nothing loaded");
    }

    /**
     * Would fetch a fresh batch after the current one was shown.
     */
    public void refresh() {
        load();
    }

    public int getSoloCount() {
        return soloManager.getAds().size();
    }

    public SoloAdManager getSoloManager() {
        return soloManager;
    }
}
