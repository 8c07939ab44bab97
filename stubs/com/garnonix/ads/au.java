// Stand-in for the fb-style ad SDK's native-ads manager. It loads through the SDK's loader
// internal.ac, whose request sender has no ad server and answers with an error, so no loaded ad
// comes from there: it holds only the ads added with a(NativeAd).
package com.garnonix.ads;

import android.content.Context;
import android.util.Log;

import com.garnonix.ads.internal.ac;
import com.garnonix.ads.internal.adapters.aw;
import com.garnonix.ads.internal.ae;
import com.garnonix.ads.internal.t;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class au {
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;

    /**
     * Starts loading at once; the loader retries on its own timer. Must run on a thread with a
     * Looper.
     */
    public au(Context context, String placementId) {
        ac loader = new ac(context, placementId, null, null, null, 30000, EnumSet.noneOf(am.class));
        loader.a(new ae() {
            @Override
            public void a(t error) {
                Log.d("au", "no ads for " + placementId + ": " + error.a().a() + " " + error.b());
            }

            @Override
            public void a(List<aw> loaded) {
                Log.d("au", loaded.size() + " ads for " + placementId + ", none of them shown here");
            }
        });
        loader.a();
    }

    public void a(NativeAd ad) {
        ads.add(ad);
    }

    /**
     * The number of ads held.
     */
    public int b() {
        return ads.size();
    }

    /**
     * The next ad, going round the list; null when there are none.
     */
    public NativeAd c() {
        if (ads.isEmpty()) {
            return null;
        }
        NativeAd ad = ads.get(next % ads.size());
        next = (next + 1) % ads.size();
        return ad;
    }
}
