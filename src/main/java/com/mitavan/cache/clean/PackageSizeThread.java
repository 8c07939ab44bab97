/*
 * Sends one package's size request through the reflected getPackageSizeInfo method stored on the
 * activity, passing a new CacheSizeObserver to receive the result. queryPackageSizes sets
 * sizeMethod before calling run directly. Reflection errors are only logged.
 */
package com.mitavan.cache.clean;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

class PackageSizeThread extends Thread {
    final CacheScanTask task;
    PackageInfo packageInfo;
    CacheScanTask listener;

    public PackageSizeThread(CacheScanTask task, PackageInfo packageInfo, CacheScanTask listener) {
        this.task = task;

        this.packageInfo = packageInfo;
        this.listener = listener;
    }

    public void run() {
        final String packageName = this.packageInfo.packageName;
        final Object[] args = {
                packageName,
                new CacheSizeObserver(this.task.activity, "", this.packageInfo, this.packageInfo.applicationInfo.packageName) };
        try {
            this.task.activity.sizeMethod.invoke(this.task.activity.packageManager, args);
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
