// Stand-in for the ad SDK's placement in a response: its definition, ad count and ad entries.
package com.garnonix.ads.internal.f;

public interface e {
    d a();

    int c();

    /** The next ad entry, null after the last. */
    a_2 d();
}
