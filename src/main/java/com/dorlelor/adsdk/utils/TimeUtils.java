/*
 * Millisecond wall-clock helpers; elapsedSince subtracts a start stamp from now().
 */
package com.dorlelor.adsdk.utils;

public class TimeUtils {
    /**
     * Current wall-clock time in milliseconds.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Negative if the start lies ahead of the clock.
     */
    public static long elapsedSince(long startTime) {
        return now() - startTime;
    }
}
