// Stand-in for the ad SDK's native adapter of one ad network: A() names the network.
package com.garnonix.ads.internal.adapters;

public interface au extends aw {
    String A();
}
