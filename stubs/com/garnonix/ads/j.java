// Stand-in for the ad SDK's test-mode setting that ac adds to each request; off here.
package com.garnonix.ads;

import android.content.Context;

public class j {
    public static boolean a(Context context) {
        return false;
    }
}
