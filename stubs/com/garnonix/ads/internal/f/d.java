// Stand-in for the ad SDK's placement definition: b() is the refresh interval in milliseconds.
package com.garnonix.ads.internal.f;

public interface d {
    long b();
}
