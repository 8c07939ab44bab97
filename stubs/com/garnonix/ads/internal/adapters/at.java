// Stand-in for the ad SDK's ad that com.garnonix.ads.a.a_2 reports on.
package com.garnonix.ads.internal.adapters;

public interface at {
}
