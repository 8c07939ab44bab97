/*
 * Runnable that takes the placement from a k response, stores it in b_2.r and calls b_2.l(). If
 * the placement or its definition is missing, it throws instead.
 */
package com.garnonix.ads.internal;

import com.garnonix.ads.internal.f.e;
import com.garnonix.ads.internal.k.k;

class c_2 implements Runnable {
    final b_2 b;
    final k a;

    c_2(b_2 enclosing, k response) {
        this.b = enclosing;
        this.a = response;
    }

    @Override
    public void run() {
        e placement = this.a.b();
        if (placement != null && placement.a() != null) {
            this.b.r = placement;
            this.b.l();
        } else {
            throw new IllegalStateException("invalid placement in response");
        }
    }
}
