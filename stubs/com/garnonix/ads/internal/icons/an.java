// Stand-in for the ad SDK's debug notice: logs the message.
package com.garnonix.ads.internal.icons;

import android.content.Context;
import android.util.Log;

public class an {
    public static void a(Context context, String message) {
        Log.d("ads", message);
    }
}
