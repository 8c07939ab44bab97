// Stand-in for the ad SDK's report events.
package com.garnonix.ads.internal.f;

public enum k {
    REQUEST,
    IMPRESSION,
    CLICK
}
