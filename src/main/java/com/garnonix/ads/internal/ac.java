/*
 * Loads native ads for one placement. a() sends a g request built from the constructor's values to
 * the b client, which calls back a(k) on success or a(t) on failure, since this object is
 * registered as its listener. On success the placement is stored in l, d() turns its entries into
 * native adapters, and the ae listener gets either the list or a NO_FILL error. While h is true,
 * both callbacks post the af runnable j_3 on handler i to reload later, and c() stops that cycle.
 */
package com.garnonix.ads.internal;

import android.content.Context;
import android.os.Handler;

import com.garnonix.ads.am;
import com.garnonix.ads.internal.adapters.aw;
import com.garnonix.ads.internal.f.e;
import com.garnonix.ads.internal.f.g;
import com.garnonix.ads.internal.g.j;
import com.garnonix.ads.internal.k.b;
import com.garnonix.ads.internal.k.f;
import com.garnonix.ads.internal.k.k;
import com.garnonix.ads.l;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class ac implements f {
    final Context a;
    private final w d;
    private e l;
    private final b c;
    final Handler i;
    final Runnable j_3;
    private ae k;
    private final String b;
    private final l f;
    private final u e;
    private final int g;
    private boolean h;

    /**
     * Handler() binds to the constructing thread's Looper, so reloads run on that thread.
     */
    public ac(Context context, String placementId, w requestConfig, l adConfig, u dataSource, int requestTimeout, EnumSet<am> requestedAdSizes) {
        this.a = context;
        this.b = placementId;
        this.d = requestConfig;
        this.f = adConfig;
        this.e = dataSource;
        this.g = requestTimeout;
        this.c = new b(context);
        this.c.a(this);
        this.h = true;
        this.i = new Handler();
        this.j_3 = new af(this);
        com.garnonix.ads.internal.d.a_2.a(context).a();
    }

    // Builds a native adapter for every ad entry of the current placement
    private List<aw> d() {
        e currentPlacement = this.l;
        com.garnonix.ads.internal.f.a_2 request = currentPlacement.d();
        List<aw> ads = new ArrayList<>(currentPlacement.c());

        while (request != null) {
            com.garnonix.ads.internal.adapters.a_2 adapter = com.garnonix.ads.internal.adapters.m.a(request.a(), com.garnonix.ads.internal.k.a_2.NATIVE);
            // Entries with no adapter or a non-NATIVE one are skipped, so the list can be shorter
            // than the entry count.
            if (adapter != null && adapter.a() == com.garnonix.ads.internal.k.a_2.NATIVE) {
                aw nativeAdapter = (aw) adapter;
                HashMap<String, Object> data = new HashMap<>();
                data.put("data", request.b());
                data.put("definition", currentPlacement.a());
                // Each entry gets its own collector, but all collectors share ads, and only
                // successful loads are added to it.
                ad collector = new ad(this, ads);
                nativeAdapter.a(this.a, collector, j.a(this.a), data);
            }

            request = currentPlacement.d();
        }

        return ads;
    }

    public void a() {
        g request = new g(this.a, this.b, this.f, this.d, this.e, this.g, com.garnonix.ads.j.a(this.a));
        this.c.a(request);
    }

    public void a(ae listener) {
        this.k = listener;
    }

    @Override
    public void a(k response) {
        e placement = response.b();
        if (placement == null) {
            throw new IllegalStateException("no placement in response");
        } else {
            if (this.h) {
                long duration = placement.a().b();
                // Fall back to 30 minutes when the placement gives no refresh interval
                if (duration == 0L) {
                    duration = 1800000L;
                }

                this.i.postDelayed(this.j_3, duration);
            }

            this.l = placement;
            List<aw> ads = this.d();
            if (this.k != null) {
                if (ads.isEmpty()) {
                    // An empty list goes to the error callback rather than being delivered as an
                    // empty success.
                    this.k.a(a_2.NO_FILL.a(""));
                } else {
                    this.k.a(ads);
                }
            }

        }
    }

    @Override
    public void a(t error) {
        if (this.h) {
            // Failures always wait a fixed 1800000 ms (30 minutes) and ignore any placement
            // interval.
            this.i.postDelayed(this.j_3, 1800000L);
        }

        if (this.k != null) {
            this.k.a(error);
        }

    }

    public void b() {
    }

    public void c() {
        this.h = false;
        // Clearing h stops future posts, and removing j_3 cancels a reload that is already queued.
        this.i.removeCallbacks(this.j_3);
    }
}
