// Stand-in for the ad SDK's request sender. There is no ad server: each request is answered at once
// with a no-fill error.
package com.garnonix.ads.internal.k;

import android.content.Context;

import com.garnonix.ads.internal.a_2;
import com.garnonix.ads.internal.f.g;

public class b {
    private f listener;

    public b(Context context) {
    }

    public void a(f listener) {
        this.listener = listener;
    }

    public void a(g request) {
        listener.a(a_2.NO_FILL.a("no ad server"));
    }
}
