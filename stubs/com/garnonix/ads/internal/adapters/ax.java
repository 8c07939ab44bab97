// Stand-in for the ad SDK's native-adapter listener: loaded, failed, impression, click.
package com.garnonix.ads.internal.adapters;

import com.garnonix.ads.h;

public interface ax {
    void a(aw ad);

    void a(aw ad, h error);

    void b(aw ad);

    void c(aw ad);
}
