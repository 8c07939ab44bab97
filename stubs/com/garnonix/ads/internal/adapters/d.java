// Stand-in for the ad SDK's banner-style adapter, reported on through e.
package com.garnonix.ads.internal.adapters;

public interface d extends a_2 {
}
