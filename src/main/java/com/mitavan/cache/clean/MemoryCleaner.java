/*
 * Stops background app packages and reports available memory before and after, and turns byte
 * counts into colour strings for HTML display. killBackgroundProcesses picks one of two paths by
 * API level. Each path records the start time in lastCleanTime, finds the launcher package and
 * reads available memory. It then passes each eligible package to ActivityManager.restartPackage,
 * reads memory again and builds a "before -> after" string through notifyAlarm.formatSize.
 * Whitelisted names and the launcher package are skipped. memoryColor and formatColoredText map a
 * byte count to a colour and to a font-tagged snippet.
 */
package com.mitavan.cache.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MemoryCleaner {
    /**
     * Wall-clock milliseconds at which the most recent clean started; it is -1 until the first
     * clean in this process.
     */
    static long lastCleanTime = -1;
    /**
     * Entries are matched by exact equality through List.contains, so a process or package is
     * spared only if its full name equals an entry, not if it merely starts with one.
     */
    static ArrayList<String> whitelist = new ArrayList<String>();

    static {
        whitelist.add("com.android.inputmethod");
        whitelist.add("system");
        whitelist.add("com.android.phone");
        whitelist.add("android.process.acore");
        whitelist.add("com.android.alarmclock");
        whitelist.add("android.process.media");
        whitelist.add("com.android.bluetooth");
        whitelist.add("com.android.inputmethod");
        whitelist.add("com.sec.android.widgetapp.favoriteswidget");
    }
    /**
     * Top of the colour scale, in bytes: 40960 * 1024 = 41,943,040. memoryColor resets it on every
     * call according to the API level.
     */
    private static int memoryThreshold = 40960 * 1024;

    /**
     * Filter for the legacy path. It returns true when the process name is in the whitelist, or
     * when any package hosted in the process is the launcher package, so a process hosting the
     * launcher is skipped.
     */
    private static boolean isWhitelisted(final ActivityManager.RunningAppProcessInfo runningAppProcessInfo, final String homePackage) {
        if (runningAppProcessInfo.processName != null && MemoryCleaner.whitelist.contains(runningAppProcessInfo.processName)) {
            return true;
        }
        if (runningAppProcessInfo.pkgList != null) {
            for (final String packageName : runningAppProcessInfo.pkgList) {
                if (packageName != null && packageName.equals(homePackage)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Filter for the modern path. It checks the package name itself rather than a process name,
     * and a null name yields false.
     */
    private static boolean isWhitelistedPackage(final String packageName, final String homePackage) {
        return MemoryCleaner.whitelist.contains(packageName) || (packageName != null && packageName.equals(homePackage));
    }

    /**
     * Resolves the activity that handles a MAIN intent in the HOME category and returns its
     * package, the current launcher, so that cleaning leaves the home screen running.
     */
    private static String getHomePackage(final Context context) {
        return context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0).activityInfo.packageName;
    }

    /**
     * Reads MemoryInfo.availMem in bytes. Any exception is printed and 0 is returned, so a failed
     * reading appears as zero in the before and after figures.
     */
    public static long getAvailMemory(final ActivityManager activityManager) {
        long availMem = 0L;
        try {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            availMem = memoryInfo.availMem;
            return availMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availMem;
    }

    /**
     * Android 4.4W (API 20) and later get their process list from the AndroidProcesses library;
     * earlier versions use ActivityManager.getRunningAppProcesses.
     */
    static String killBackgroundProcesses(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return killAllProcessesModern(context);
        }
        return killAllProcessesLegacy(context);
    }

    static String killAllProcessesModern(final Context context) {
        MemoryCleaner.lastCleanTime = System.currentTimeMillis();
        final String homePackage = getHomePackage(context);
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This snapshot is taken before any package is stopped, so the difference below measures
        // what the clean released.
        final long availMemory = getAvailMemory(activityManager);

        final List<AndroidAppProcess> list = AndroidProcesses.getRunningAppProcesses();
        // Each process that has a package name is handled independently: an exception from one is
        // printed and the loop moves on.
        for (final AndroidAppProcess androidAppProcess : list) {
            if (androidAppProcess != null && androidAppProcess.getPackageName() != null) {
                try {
                    if (isWhitelistedPackage(androidAppProcess.getPackageName(), homePackage)) {
                        continue;
                    }
                    Log.d("ppp", "***************************kill p =:" + androidAppProcess.getPackageName());
                    activityManager.restartPackage(androidAppProcess.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The second snapshot is taken after every restart attempt.
        final long availMemory2 = getAvailMemory(activityManager);
        final String freed = notifyAlarm.formatSize(availMemory2 - availMemory, false);
        final String before = notifyAlarm.formatSize(availMemory, false);
        final String after = notifyAlarm.formatSize(availMemory2, false);
        String result;
        // If memory rose, for example from 500 MB to 620 MB, the string shows both formatted
        // sizes. Otherwise both sides show the after value, so the string never shows a drop.
        if (availMemory2 - availMemory > 0L) {
            NumberFormat.getNumberInstance().setMaximumFractionDigits(2);
            Log.d("ppp", "***************************Free mem:" + freed);
            result = before + " -> " + after;
        } else {
            result = after + " -> " + after;
        }
        return result;
    }

    static String killAllProcessesLegacy(final Context context) {
        MemoryCleaner.lastCleanTime = System.currentTimeMillis();
        final String homePackage = getHomePackage(context);
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final long availMemory = getAvailMemory(activityManager);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        int killed = 0;
        // Packages are stopped only for processes that have a name, rank at or below
        // IMPORTANCE_SERVICE and are not whitelisted.
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo != null) {
                if (runningAppProcessInfo.processName != null) {
                    // only processes no more important than a service
                    if (runningAppProcessInfo.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                        if (!isWhitelisted(runningAppProcessInfo, homePackage)) {
                            if (runningAppProcessInfo.pkgList != null) {
                                for (final String packageName : runningAppProcessInfo.pkgList) {
                                    try {
                                        Log.d("ppp", "***************************kill p =:" + packageName);
                                        // The label lookup runs before restartPackage inside the
                                        // same try, so a package whose ApplicationInfo cannot be
                                        // found is printed as an error and is not restarted.
                                        Log.d("ppp", "***************************kill name =:" + context.getPackageManager().getApplicationInfo(packageName, 0).loadLabel(context.getPackageManager()));
                                        activityManager.restartPackage(packageName);
                                        ++killed;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (runningAppProcessInfo.pkgList != null) {
                                final String[] pkgList2 = runningAppProcessInfo.pkgList;
                                for (int length = pkgList2.length, j = 0; j < length; ++j) {
                                    Log.d("ppp", "***************************not kill p =:" + pkgList2[j]);
                                }
                            }
                        }
                    }
                }
            }
        }


        // The before/after result follows the same rules as the modern path.
        final long availMemory2 = getAvailMemory(activityManager);
        final String freed = notifyAlarm.formatSize(availMemory2 - availMemory, false);
        final String before = notifyAlarm.formatSize(availMemory, false);
        final String after = notifyAlarm.formatSize(availMemory2, false);
        String result;
        if (availMemory2 - availMemory > 0L) {
            NumberFormat.getNumberInstance().setMaximumFractionDigits(2);
            Log.d("ppp", "***************************Free mem:" + freed);
            result = before + " -> " + after;
        } else {
            result = after + " -> " + after;
        }
        return result;
    }

    // Colour for an amount of memory: yellow for small amounts, shading to red at the threshold.
    public static String memoryColor(final long bytes) {
        String color;
        // The threshold is 40 MiB above API 10 and 15 MiB (15,728,640 bytes) on API 10 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            MemoryCleaner.memoryThreshold = 40960 * 1024;
        } else {
            MemoryCleaner.memoryThreshold = 15360 * 1024;
        }
        // Amounts at or over the threshold get one fixed colour. Zero and negative amounts each
        // get their own fixed string.
        if (bytes >= MemoryCleaner.memoryThreshold) {
            color = "#" + Integer.toHexString(16726072);
        } else if (bytes == 0L) {
            color = "#c1d566";
        } else if (bytes > 0L) {
            // Across the gradient, red stays 255, green falls from 198 to 56 and blue rises from 0
            // to 56 as the ratio goes from 0 to 1. Example with threshold 41,943,040 and
            // 20,971,520 bytes: ratio 0.5, green 198 - 71 = 127 and blue 28, which gives
            // "#ff7f1c".
            final double ratio = bytes / (double) MemoryCleaner.memoryThreshold;
            final int red = (int) (0.0 * ratio) + 255;
            final int green = (int)(ratio * -142) + 198;
            final int blue = (int)(0 + ratio * 56);
            // Adding 512 and then taking mod 256 keeps each channel in 0..255. Because red is 255
            // in this branch, the hex string has six digits.
            color = "#" + Integer.toHexString((red + 512) % 256 << 16 | (green + 512) % 256 << 8 | (blue + 512) % 256);
        } else {
            color = "#00ff00";
        }
        return color;
    }

    /**
     * Wraps text in an HTML font tag coloured by memoryColor(bytes); the result is unparsed
     * markup.
     */
    public static String formatColoredText(final long bytes, final String text) {
        return "<font color='" + memoryColor(bytes) + "'>" + text + "</font>";
    }

    /**
     * Places a font-tagged text in the given colour after prefix, then parses the whole string
     * with Html.fromHtml into styled text.
     */
    public static CharSequence buildHtmlMessage(final String prefix, final String text, final String label, final String color) {
        return Html.fromHtml(prefix + "<font color='" + color + "'>" + text + "</font>");
    }
}
