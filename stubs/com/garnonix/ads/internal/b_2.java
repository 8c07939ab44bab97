// Stand-in for the ad SDK's ad controller that the runnables c_2, d_2, e_2, g_2, h_2 and i_2 work
// on: only the fields and methods they use. Nothing here makes those runnables.
package com.garnonix.ads.internal;

import android.content.Context;
import android.os.Handler;

import com.garnonix.ads.internal.adapters.a_2;
import com.garnonix.ads.internal.f.e;

import java.util.HashMap;
import java.util.Map;

class b_2 {
    /** What the controller reports to. */
    interface Listener {
        void a(a_2 adapter);

        void a(t error);

        void a();

        void b();

        void c();

        void d();
    }

    /** The ad the controller serves; d is its context. */
    static class Ad {
        Context d;
    }

    Listener a;
    Context c;
    Handler g;
    Runnable j_3;
    boolean l_3;
    boolean m_2;
    a_2 o;
    a_2 p;
    e r;
    Ad s;
    com.garnonix.ads.internal.k.a_2 type;

    com.garnonix.ads.internal.k.a_2 j() {
        return type;
    }

    /** Moves on to the next adapter. */
    void l() {
    }

    /** Reports the adapter loaded. */
    void n() {
    }

    /** Sends a report to the given address. */
    void a(String url, Map<String, String> report) {
    }

    /** Lets go of an adapter. */
    static void releaseAdapter(b_2 controller, a_2 adapter) {
    }

    /** A new report, timed from the given start. */
    static Map<String, String> requestReport(b_2 controller, long start) {
        return new HashMap<>();
    }
}
