// Stand-in for the ad SDK's ad settings that ac passes on to its request; nothing reads them here.
package com.garnonix.ads;

public class l {
}
