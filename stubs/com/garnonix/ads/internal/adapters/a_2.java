// Stand-in for the ad SDK's ad adapter: a() tells its kind.
package com.garnonix.ads.internal.adapters;

public interface a_2 {
    com.garnonix.ads.internal.k.a_2 a();
}
