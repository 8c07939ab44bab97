// Stand-in for the ad SDK's listener of a d adapter: loaded, impression, events, click, failed.
package com.garnonix.ads.internal.adapters;

import com.garnonix.ads.h;

public interface e {
    void a(d ad);

    void b(d ad);

    void c(d ad);

    void d(d ad);

    void a(d ad, String url, boolean internal);

    void a(d ad, h error);
}
