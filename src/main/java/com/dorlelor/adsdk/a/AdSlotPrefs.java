/*
 * Persists ad slot and publisher ids and a running list of shown ad ids through PrefsUtils. The
 * two ids are also kept in static fields, so a repeated identical write skips storage. The
 * shown-ad list is a single string of ids, each followed by '#', which appendShowAd grows and
 * clearLastShowAd resets.
 */
package com.dorlelor.adsdk.a;

import android.content.Context;

import com.dorlelor.adsdk.utils.PrefsUtils;

public class AdSlotPrefs {
    /**
     * Null until setSlotId runs; nothing in this class reads the slot id back from storage.
     */
    private static Integer cachedSlotId = null;
    private static Integer cachedPublisherId = null;

    public static String getLastShowAd(Context context) {
        return PrefsUtils.getString2(context, "last_show_ad", "");
    }

    public static void setSlotId(Context context, int slotId) {
        // The null check comes first, so the comparison never unboxes a null Integer.
        if (cachedSlotId == null || cachedSlotId != slotId) {
            cachedSlotId = slotId;
            PrefsUtils.putInt2(context, "key_ps_slot_id", slotId);
        }
    }

    public static void appendShowAd(Context context, String adId) {
        // Example: with "a1#" stored and adId "b2", the stored string becomes "a1#b2#".
        PrefsUtils.putString2(context, "last_show_ad", getLastShowAd(context) + adId + "#");
    }

    public static void clearLastShowAd(Context context) {
        PrefsUtils.putString2(context, "last_show_ad", "");
    }

    public static void setPublisherId(Context context, int publisherId) {
        if (cachedPublisherId == null || cachedPublisherId != publisherId) {
            cachedPublisherId = publisherId;
            PrefsUtils.putInt2(context, "key_ps_publisher_id", publisherId);
        }
    }

    public static int getPublisherId(Context context) {
        if(cachedPublisherId == null){
            // Loaded once, giving 0 when nothing was stored; after that only the cache is read, so
            // writes to this key made outside this class are not seen.
            cachedPublisherId = PrefsUtils.getInt2(context,"key_ps_publisher_id",0);
        }
        return cachedPublisherId;
    }
}
