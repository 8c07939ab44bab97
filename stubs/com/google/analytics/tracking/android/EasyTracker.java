// Stand-in for Google Analytics v3's EasyTracker: one shared Tracker that keeps hits in memory;
// nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker extends Tracker {
    private static final String TAG = "EasyTracker";
    private static EasyTracker instance;

    private EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        // Only logs; the real EasyTracker may send a screen hit here, per analytics.xml.
        Log.d(TAG, "activityStart " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        Log.d(TAG, "activityStop " + activity.getClass().getName());
    }
}
