// Stand-in for the ad SDK's ad kinds.
package com.garnonix.ads.internal.k;

public enum a_2 {
    NATIVE,
    BANNER
}
