// Stand-in for the RateMaker rating library: there is no rating prompt, so Back just finishes the
// activity.
package com.ratelibrary;

import android.app.Activity;

public class RateMaker {
    private RateMaker() {
    }

    public static void startRate(Activity activity) {
        activity.finish();
    }
}
