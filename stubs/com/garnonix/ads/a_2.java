// Stand-in for the fb-style ad SDK's base ad type, handed to the ad listener com.garnonix.ads.i.
package com.garnonix.ads;

public interface a_2 {
}
