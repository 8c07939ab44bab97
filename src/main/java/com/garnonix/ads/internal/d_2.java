package com.garnonix.ads.internal;

import com.garnonix.ads.internal.adapters.d;

class d_2 implements Runnable {
    final b_2 b;
    final d a;

    d_2(b_2 enclosing, d adapter) {
        this.b = enclosing;
        this.a = adapter;
    }

    @Override
    public void run() {
        // Calls releaseAdapter on the adapter before l(), in the same order as the failure paths.
        b_2.releaseAdapter(this.b, this.a);
        this.b.l();
    }
}
