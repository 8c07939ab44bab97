/*
 * Listener for one aw adapter request in b_2. It cancels the timeout and either records the loaded
 * adapter or releases a failed one. It reports each of request, impression and click at most once
 * through b_2.a(...), with flags a, b and c guarding those three reports. Load and error events
 * count only for the adapter that is b_2.o.
 */
package com.garnonix.ads.internal;

import com.garnonix.ads.h;
import com.garnonix.ads.internal.adapters.aw;
import com.garnonix.ads.internal.adapters.ax;
import com.garnonix.ads.internal.f.k;

import java.util.Map;

class h_2 implements ax {
    final long e;
    final com.garnonix.ads.internal.f.a_2 f;
    final Runnable d;
    final b_2 g;
    boolean a;
    boolean b;
    boolean c;

    h_2(b_2 enclosing, Runnable timeoutRunnable, long requestTime, com.garnonix.ads.internal.f.a_2 request) {
        this.g = enclosing;
        this.d = timeoutRunnable;
        this.e = requestTime;
        this.f = request;
        this.a = false;
        this.b = false;
        this.c = false;
    }

    @Override
    public void a(aw ad) {
        if (ad == this.g.o) {
            this.g.g.removeCallbacks(this.d);
            this.g.p = ad;
            this.g.a.a(ad);
            // The request result is reported only once
            if (!this.a) {
                this.a = true;
                Map<String, String> report = b_2.requestReport(this.g, this.e);
                this.g.a(this.f.a(k.REQUEST), report);
            }
        }

    }

    @Override
    public void a(aw ad, h error) {
        if (ad == this.g.o) {
            this.g.g.removeCallbacks(this.d);
            b_2.releaseAdapter(this.g, ad);
            if (!this.a) {
                this.a = true;
                Map<String, String> report = b_2.requestReport(this.g, this.e);
                report.put("error", String.valueOf(error.a()));
                report.put("msg", String.valueOf(error.b()));
                this.g.a(this.f.a(k.REQUEST), report);
            }

            // l() runs after a failure even when a request report was already sent, so the flow
            // moves on regardless.
            this.g.l();
        }

    }

    @Override
    public void b(aw ad) {
        if (!this.b) {
            this.b = true;
            this.g.a(this.f.a(k.IMPRESSION), null);
        }

    }

    @Override
    public void c(aw ad) {
        if (!this.c) {
            this.c = true;
            this.g.a(this.f.a(k.CLICK), null);
        }

        // The click reaches the listener on every call, unlike the one-time report, and the null
        // check covers the case where no listener is set.
        if (this.g.a != null) {
            this.g.a.a();
        }

    }
}
