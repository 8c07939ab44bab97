// Stand-in for the Bazinga native-ad batch (fb-style ads plus solo ads for the result list). No ad
// network: load() and refresh() load nothing; ads are only there if added to fbAdsManager or
// getSoloManager().b().
package com.bazinga;

import android.content.Context;
import android.util.Log;

import com.dorlelor.adsdk.d_2;
import com.garnonix.ads.au;

public class NativeAdBatch {
    private static final String TAG = "NativeAdBatch";

    public final au fbAdsManager;
    private final d_2 soloManager;

    public NativeAdBatch(Context context, int appId, int slotId, String fbPlacementId1,
                         String fbPlacementId2) {
        fbAdsManager = new au(context, fbPlacementId1);
        soloManager = new d_2(context);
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
        return soloManager.b().size();
    }

    public d_2 getSoloManager() {
        return soloManager;
    }
}
