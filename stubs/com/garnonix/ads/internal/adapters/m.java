// Stand-in for the ad SDK's adapter registry: no ad network's adapter is bundled, so none is found.
package com.garnonix.ads.internal.adapters;

public class m {
    public static a_2 a(String name, com.garnonix.ads.internal.k.a_2 kind) {
        return null;
    }
}
