/*
 * Both writers go to the private "set" preferences file under separate long keys, one for last use
 * and one for last clean.
 */
package com.mitavan.cache.clean.widget;

import android.content.Context;

/**
 * The home-screen widget's side of the app: its UpdateService keeps the times the widget shows in
 * the "set" preferences.
 */
public class CacheWidget {

    public static class UpdateService {

        /**
         * The last time the app was used, stored when the main screen is left with Back.
         */
        public static void setLastTime(Context context, long time) {
            // commit writes synchronously, so the value is stored before the call returns.
            context.getSharedPreferences("set", Context.MODE_PRIVATE).edit()
                    .putLong("lastusetime", time).commit();
        }

        /**
         * The last time a clean finished.
         */
        public static void saveLastCleanTime(Context context, long time) {
            // Same file as setLastTime; only the key differs.
            context.getSharedPreferences("set", Context.MODE_PRIVATE).edit()
                    .putLong("lastcleantime", time).commit();
        }
    }
}
