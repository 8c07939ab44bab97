// Stand-in for the ad SDK's event logger handed to native adapters.
package com.garnonix.ads.internal.g;

import android.content.Context;

public class j {
    public static j a(Context context) {
        return new j();
    }
}
