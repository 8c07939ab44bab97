// Stand-in for the ad SDK's request data source that ac passes on to its request; nothing reads it
// here.
package com.garnonix.ads.internal;

public class u {
}
