// Stand-in for the ad SDK helper that ac starts from its constructor; it has nothing to do here.
package com.garnonix.ads.internal.d;

import android.content.Context;

public class a_2 {
    public static a_2 a(Context context) {
        return new a_2();
    }

    public void a() {
    }
}
