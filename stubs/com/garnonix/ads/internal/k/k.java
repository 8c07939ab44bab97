// Stand-in for the ad SDK's ad-server response: b() is its placement.
package com.garnonix.ads.internal.k;

import com.garnonix.ads.internal.f.e;

public interface k {
    e b();
}
