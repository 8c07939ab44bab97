/*
 * When the timeout fires, it releases the adapter and logs a timeout for au adapters. It then
 * records the request with error -1 and msg timeout in a report built from the start time, and
 * calls l() on b_2.
 */
package com.garnonix.ads.internal;

import com.garnonix.ads.internal.adapters.au;
import com.garnonix.ads.internal.adapters.aw;
import com.garnonix.ads.internal.f.k;
import com.garnonix.ads.internal.icons.an;
import com.garnonix.ads.internal.icons.bh;

import java.util.Map;

/**
 * Timeout for one adapter request; b is the start time handed to requestReport.
 */
class g_2 implements Runnable {
    final long b;
    final aw a;
    final b_2 d;
    final com.garnonix.ads.internal.f.a_2 c;

    g_2(b_2 owner, aw adapter, long startTime, com.garnonix.ads.internal.f.a_2 request) {
        this.d = owner;
        this.a = adapter;
        this.b = startTime;
        this.c = request;
    }

    @Override
    public void run() {
        b_2.releaseAdapter(this.d, this.a);
        if (this.a instanceof au) {
            an.a(this.d.c, bh.a(((au) this.a).A()) + " Failed. Ad request timed out");
        }

        Map<String, String> report = b_2.requestReport(this.d, this.b);
        report.put("error", "-1");
        report.put("msg", "timeout");
        // Reporting uses the request's REQUEST entry, the same entry that h_2 uses for an
        // adapter's own success and failure.
        this.d.a(this.c.a(k.REQUEST), report);
        this.d.l();
    }
}
