// Stand-in for the ad SDK's native-ad adapter: a(...) loads one ad and reports to the listener.
package com.garnonix.ads.internal.adapters;

import android.content.Context;

import com.garnonix.ads.internal.g.j;

import java.util.Map;

public interface aw extends a_2 {
    void a(Context context, ax listener, j logger, Map<String, Object> data);
}
