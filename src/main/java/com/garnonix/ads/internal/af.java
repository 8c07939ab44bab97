package com.garnonix.ads.internal;

import com.garnonix.ads.internal.icons.ay;

/**
 * When a() returns null, the run does nothing and schedules nothing.
 */
final class af extends com.garnonix.ads.internal.l.ac<ac> {
    public af(ac loader) {
        super(loader);
    }

    @Override
    public void run() {
        ac mgr = this.a();
        if (mgr != null) {
            // Load again when the check passes, otherwise try again in 5 seconds
            if (ay.a(mgr.a)) {
                mgr.a();
            } else {
                mgr.i.postDelayed(mgr.j_3, 5000L);
            }

        }
    }
}
