// Stand-in for the ad SDK's check made before a timed reload; with no ad network to ask, it passes.
package com.garnonix.ads.internal.icons;

import android.content.Context;

public class ay {
    public static boolean a(Context context) {
        return true;
    }
}
