// Stand-in for the ad SDK's ad entry of a placement: its adapter name, data and report addresses.
package com.garnonix.ads.internal.f;

public interface a_2 {
    String a();

    Object b();

    String a(k event);
}
