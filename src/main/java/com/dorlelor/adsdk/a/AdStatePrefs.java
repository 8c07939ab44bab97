/*
 * Caches and persists the user agent string and a has-ad flag through PrefsUtils, skipping the
 * storage write when the new value matches the cached one.
 */
package com.dorlelor.adsdk.a;

import android.content.Context;
import android.text.TextUtils;

import com.dorlelor.adsdk.utils.PrefsUtils;

public class AdStatePrefs {
    private static Long cachedLongValue = null;
    private static Boolean cachedHasAd = null;
    private static String cachedUserAgent = null;

    public static String getUserAgent(Context context) {
        // An empty cache counts as not loaded, so an empty stored agent is read again on every
        // call.
        if (TextUtils.isEmpty(cachedUserAgent)) {
            cachedUserAgent = PrefsUtils.getString2(context, "key_user_agent", "");
        }
        return cachedUserAgent;
    }

    public static void setUserAgent(Context context,String userAgent) {
        // Writes whenever the cache is empty, even if the new value is equal.
        if(TextUtils.isEmpty(cachedUserAgent) || !TextUtils.equals(cachedUserAgent,userAgent)){
            cachedUserAgent = userAgent;
            PrefsUtils.putString2(context, "key_user_agent",userAgent);
        }
    }

    public static void setHasAd(Context context,boolean hasAd) {
        // The cache starts null, so the first call in a process always writes.
        if(cachedHasAd==null || cachedHasAd != hasAd){
            cachedHasAd = hasAd;
            PrefsUtils.putBoolean2(context,"key_has_ad",hasAd);
        }
    }
}
