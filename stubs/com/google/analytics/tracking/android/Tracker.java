// Stand-in for Google Analytics v3's Tracker: hits are kept in memory and logged; nothing is sent.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private static final String TAG = "Tracker";

    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    /**
     * Sets a field that is added to every later hit, e.g. "&cd" for the screen name.
     */
    public void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    /**
     * Records the hit together with the fields set so far; the hit's own values win.
     */
    public void send(Map<String, String> params) {
        // Nothing is sent; the real Tracker queues hits for dispatch, and has no getHits.
        Map<String, String> hit = new HashMap<>(fields);
        if (params != null) {
            hit.putAll(params);
        }
        hits.add(hit);
        Log.d(TAG, "hit " + hit);
    }

    /**
     * The hits recorded so far, oldest first.
     */
    public List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(hits);
    }
}
