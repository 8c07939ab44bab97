// Stand-in for the ad SDK's ad request; the request sender k.b reads nothing of it.
package com.garnonix.ads.internal.f;

import android.content.Context;

import com.garnonix.ads.internal.u;
import com.garnonix.ads.internal.w;
import com.garnonix.ads.l;

public class g {
    public g(Context context, String placementId, l adConfig, w settings, u source, int timeout, boolean testMode) {
    }
}
