/*
 * Forwards d adapter events to b_2's listener a and adds timeout and release handling. Load and
 * error events count only for the adapter currently held in b_2.o, so replies from any other
 * adapter are dropped. Either of these events cancels the timeout runnable a.
 */
package com.garnonix.ads.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garnonix.ads.h;
import com.garnonix.ads.internal.adapters.d;
import com.garnonix.ads.internal.adapters.e;

class e_2 implements e {
    final Runnable a;
    final b_2 b;

    e_2(b_2 enclosing, Runnable timeoutRunnable) {
        this.b = enclosing;
        this.a = timeoutRunnable;
    }

    @Override
    public void a(d ad) {
        if (ad == this.b.o) {
            this.b.g.removeCallbacks(this.a);
            this.b.p = ad;
            this.b.a.a(ad);
            this.b.n();
        }

    }

    @Override
    public void b(d ad) {
        this.b.a.b();
    }

    @Override
    public void c(d ad) {
        this.b.a.c();
    }

    @Override
    public void d(d ad) {
        this.b.a.d();
    }

    @Override
    public void a(d ad, String url, boolean internal) {
        this.b.a.a();
        boolean hasUrl = !TextUtils.isEmpty(url);
        // The browser opens only when internal is true and the url is non-empty, but the click is
        // reported to the listener in every case.
        if (internal && hasUrl) {
            Intent browser = new Intent(Intent.ACTION_VIEW);
            // A new task is needed when starting from a non-Activity context
            if (!(this.b.s.d instanceof Activity)) {
                browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            browser.setData(Uri.parse(url));
            this.b.s.d.startActivity(browser);
        }

    }

    @Override
    public void a(d ad, h error) {
        if (ad == this.b.o) {
            this.b.g.removeCallbacks(this.a);
            // The adapter is released and l() runs before the listener hears of the error.
            b_2.releaseAdapter(this.b, ad);
            this.b.l();
            this.b.a.a(new t(error.a(), error.b()));
        }

    }
}
