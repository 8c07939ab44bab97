/*
 * Helpers shared by the tests. install registers a package with a label and a cache size in the
 * host's package manager. start builds and sets up the main activity, then waits until its scan is
 * done. runUntil drives the main looper in 20 ms steps, sleeping 10 ms of real time between steps,
 * until a condition holds or 20 s of wall-clock time pass.
 */
package com.mitavan.cache.clean;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: installs apps with cache sizes in the host's package manager and runs the main
 * screen until its scan is shown.
 */
final class Apps {
    private Apps() {
    }

    /**
     * Marks the app as installed and pairs it with PackageStats, so a scan that asks for sizes
     * gets cacheBytes as its cache size.
     */
    static void install(String packageName, String label, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheBytes;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    static main start() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitForScan(activity);
        return activity;
    }

    /** Runs the main looper until the scan's progress panel is gone. */
    static void waitForScan(main activity) {
        runUntil(() -> !activity.isProgressVisible());
    }

    /** Runs the main looper, its clock moving on, until done holds (animations and tasks end). */
    static void runUntil(java.util.function.BooleanSupplier done) {
        // The limit is wall-clock time, not looper time, so a condition that never holds fails the
        // test after 20 s instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
