/*
 * Receives one package's size statistics from the platform's size query and adds its cache size to
 * a shared SizeHolder. It counts the latch down once per callback, so a waiting caller can tell
 * when every package has reported.
 */
package com.mitavan.cache.clean;

import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Build;

import java.util.concurrent.CountDownLatch;

class PackageStatsObserver extends android.content.pm.IPackageStatsObserver.Stub {
    String packageName;
    PackageInfo packageInfo;
    SizeHolder sizeHolder;
    String selfPackageName;
    CountDownLatch latch;

    public PackageStatsObserver(String packageName, PackageInfo packageInfo, String selfPackageName,
                                SizeHolder sizeHolder, CountDownLatch latch) {
        this.packageName = packageName;
        this.packageInfo = packageInfo;
        this.selfPackageName = selfPackageName;
        this.sizeHolder = sizeHolder;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
        try {
            // Nothing is added when selfPackageName equals the app's own package name, but the
            // latch is still counted down in finally.
            if (!"com.mitavan.cache.clean".equals(selfPackageName)) {
                long realcache = pStats.cacheSize;
                // on API 17+ caches of 25600 bytes or less are not counted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!(realcache > 25600)) {
                        realcache = 0;
                    }
                }
                // Binder callbacks can arrive on different threads, so the read-add-write on the
                // shared total is done under the holder's lock.
                synchronized (sizeHolder) {
                    sizeHolder.size = sizeHolder.size + realcache;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Counting down in finally means a callback that throws still releases its share of
            // the latch, and the waiter does not block forever on it.
            latch.countDown();
        }

    }
}
