/*
 * Background work for the notification service: it finds the current cache size, shows it in an
 * ongoing notification, then stops the service and ends its own process. The size comes from
 * preferences when a scan saved it recently, and otherwise from a fresh measurement. Any failure
 * in either path leaves the size at 0.
 */
package com.mitavan.cache.clean;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;

class NotifyUpdateThread extends Thread {
    final notifyAlarm.NotifyUpdateService service;

    NotifyUpdateThread(notifyAlarm.NotifyUpdateService service) {
        this.service = service;
    }

    public void run() {
        long size = 0;
        try {
            final SharedPreferences prefs = service.getSharedPreferences("set", Context.MODE_PRIVATE);
            long t = prefs.getLong("recentt", 0);
            // A size saved at most 10,000 ms ago is reused; one saved 4,000 ms earlier is read. A
            // missing recentt reads as 0, which forces a new measurement.
            if (System.currentTimeMillis() - t <= 10000) {
                size = prefs.getLong("recentv", 0);
            } else {
                size = notifyAlarm.getCacheSize(service);
            }
        } catch (final SecurityException e1) {
            e1.printStackTrace();
        } catch (final IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (final NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (final IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (final InvocationTargetException e1) {
            e1.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A negative size is shown as 0.
        if (size < 0) {
            size = 0;
        }
        try {
            String color = MemoryCleaner.memoryColor(size);

            notifyAlarm.showOngoingNotification(service, notifyAlarm.formatSize(size, true), color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // killProcess ends this process, so nothing after it runs. Errors are caught as well,
            // so a failing stop stays silent.
            System.gc();
            service.stopSelf();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {

        } catch (Error ex) {

        }
    }
}
