// Stand-in for the ad SDK's request settings that ac passes on to its request; nothing reads them
// here.
package com.garnonix.ads.internal;

public class w {
}
