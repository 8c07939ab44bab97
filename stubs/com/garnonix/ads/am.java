// Stand-in for the ad SDK's ad-size type, of which ac takes a set; no size is named here.
package com.garnonix.ads;

public enum am {
}
