/*
 * Adds each native adapter that reports a successful load to the list shared with ac. Errors and
 * the b and c events are ignored.
 */
package com.garnonix.ads.internal;

import com.garnonix.ads.h;
import com.garnonix.ads.internal.adapters.aw;
import com.garnonix.ads.internal.adapters.ax;

import java.util.List;

class ad implements ax {
    final List<aw> a;
    final ac b;

    ad(ac loader, List<aw> ads) {
        this.b = loader;
        this.a = ads;
    }

    @Override
    public void a(aw ad) {
        this.a.add(ad);
    }

    @Override
    public void a(aw ad, h error) {
    }

    @Override
    public void b(aw ad) {
    }

    @Override
    public void c(aw ad) {
    }
}
