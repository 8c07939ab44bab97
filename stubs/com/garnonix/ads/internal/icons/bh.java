// Stand-in for the ad SDK's network-name formatter: the name as it is.
package com.garnonix.ads.internal.icons;

public class bh {
    public static String a(String network) {
        return network;
    }
}
