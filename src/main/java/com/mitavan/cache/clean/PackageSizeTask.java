/*
 * Runs one size query per thread: run invokes the reflected method on the package manager, handing
 * it a fresh observer that carries the package, the shared holder and the latch. Results therefore
 * reach the holder and the latch from the observer's callback, not from this thread.
 */
package com.mitavan.cache.clean;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Requests one package's sizes for notifyAlarm.getCacheSize. A PackageStatsObserver adds the
 * cache bytes to the shared SizeHolder and counts the latch down.
 */
class PackageSizeTask extends Thread {
    final PackageInfo packageInfo;
    final PackageManager packageManager;
    final CountDownLatch latch;
    /**
     * Called as sizeMethod on the packageManager receiver with the package name and an observer;
     * its signature must accept those two arguments.
     */
    final Method sizeMethod;
    final SizeHolder sizeHolder;

    PackageSizeTask(PackageInfo packageInfo, PackageManager packageManager, CountDownLatch latch,
                    Method sizeMethod, SizeHolder sizeHolder) {
        this.packageInfo = packageInfo;
        this.packageManager = packageManager;
        this.latch = latch;
        this.sizeMethod = sizeMethod;
        this.sizeHolder = sizeHolder;
    }

    /**
     * Invocation errors are only logged, as in PackageSizeThread.
     */
    public void run() {
        // The same name fills two of the observer's constructor slots.
        final String packageName = packageInfo.packageName;
        try {
            sizeMethod.invoke(packageManager, packageName, new PackageStatsObserver(packageName,
                    packageInfo, packageName, sizeHolder, latch));
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
