/*
 * Holds timing settings for a periodic service: the last run time, the period, the start delay and
 * an ad timeout. Each value is read lazily from PrefsUtils into a static cache and written back
 * only when it changes. Defaults apply when nothing is stored: a 10800000 ms (3 hour) period, and
 * 6000 for both the delay and the timeout. The started flag lives only in memory, so it resets
 * with the process.
 */
package com.dorlelor.adsdk.a;

import android.content.Context;

import com.dorlelor.adsdk.utils.PrefsUtils;

public class ServiceTimingPrefs {
    /**
     * Set by markStarted and never cleared in this class.
     */
    private static boolean started = false;
    private static Long cachedLastTime = null;
    private static Long cachedPeriod = null;
    private static Long cachedDelayTime = null;
    private static Long cachedAdTimeout = null;

    public static long getLastTime(Context context){
        if(cachedLastTime == null){
            // Defaults to 0 when no run time has been stored.
            cachedLastTime = PrefsUtils.getLong2(context,"ps_service_last_time",0L);
        }
        return cachedLastTime;
    }

    public static void setLastTime(Context context,long lastTime){
        // The null check first avoids unboxing null in the comparison that follows.
        if(cachedLastTime==null || cachedLastTime != lastTime){
            cachedLastTime = lastTime;
            PrefsUtils.putLong2(context,"ps_service_last_time",lastTime);
        }
    }

    public static boolean isStarted(){
        return started;
    }

    public static long getPeriod(Context context){
        if(cachedPeriod == null){
            // 10800000 ms equals 3 hours.
            cachedPeriod = PrefsUtils.getLong2(context,"ps_service_period", 10800000L);
        }
        return cachedPeriod;
    }

    public static void markStarted(){
        started = true;
    }

    public static void setPeriod(Context context,long period){
        if(cachedPeriod == null || cachedPeriod != period){
            cachedPeriod = period;
            PrefsUtils.putLong2(context,"ps_service_period",period);
        }
    }

    public static long getDelayTime(Context context){
        if(cachedDelayTime == null){
            cachedDelayTime = PrefsUtils.getLong2(context,"ps_service_delay_time",6000L);
        }
        return cachedDelayTime;
    }

    public static void setDelayTime(Context context,long delayTime){
        if(cachedDelayTime==null || cachedDelayTime != delayTime){
            cachedDelayTime = delayTime;
            PrefsUtils.putLong2(context,"ps_service_delay_time",delayTime);
        }
    }

    public static long getAdTimeout(Context context){
        if(cachedAdTimeout == null){
            // NativeAd2 passes this value to RedirectLoader as the limit for its redirect load.
            cachedAdTimeout = PrefsUtils.getLong2(context,"ps_ad_timeout",6000L);
        }
        return cachedAdTimeout;
    }

    public static void setAdTimeout(Context context,long adTimeout){
        // As with the other setters, storage is touched only on the first call or when the value
        // changes.
        if(cachedAdTimeout==null || cachedAdTimeout != adTimeout){
            cachedAdTimeout = adTimeout;
            PrefsUtils.putLong2(context,"ps_ad_timeout",adTimeout);
        }
    }
}
