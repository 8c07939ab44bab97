/*
 * Drives the cache-size notifications. An alarm broadcast reaches onReceive, which stores its
 * context and starts myservice. myservice sums every installed package's cache through
 * getCacheSize and, when the total is above zero, shows a dismissible notification carrying the
 * size from formatSize and a color from MemoryCleaner. The static helpers also show and cancel an
 * ongoing notification and set or cancel an alarm aimed at NotifyUpdateAlarm.
 */
package com.mitavan.cache.clean;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

/**
 * Receiver for the refresh alarm. It keeps the NotificationManager and the last received Context
 * in statics, so the static helpers and myservice can use them outside onReceive.
 */
public class notifyAlarm extends BroadcastReceiver {

    /**
     * Shared by all helpers; it is filled in by onReceive or by the first helper that finds it
     * null.
     */
    static NotificationManager notificationManager;
    /**
     * Of the code in this class, only onReceive assigns it, and myservice passes it to
     * getCacheSize and showNotification.
     */
    static Context context;

    public void onReceive(final Context context, Intent intent) {
        // myservice reads this static context, so it has to be set before the service
        // is started below.
        notifyAlarm.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        context.startService(new Intent(context, myservice.class));

    }

    /**
     * Removes the notification posted by showNotification, which uses id 0.
     */
    public static void cancelNotification(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancel(0);
    }

    /**
     * Removes the ongoing notification, which showOngoingNotification posts under id 1.
     */
    public static void cancelOngoingNotification(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancel(1);
    }

    public static void showNotification(Context context, String size, String color) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        int smallIcon;
        // From Lollipop on, a separate drawable is used as the small icon; older versions use
        // R.drawable.icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = R.drawable.ic_delete_black_36dp;
        } else {
            smallIcon = R.drawable.icon;
        }
        // Create the PendingIntent
        PendingIntent notifyIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, main.class).putExtra("from", "notify"), 0);

        String appcache = (String) context.getText(R.string.appcache);
        CharSequence text = MemoryCleaner.buildHtmlMessage(appcache + " : ", size, "", color);

        // Auto-cancel removes the notification once it is tapped, and the tap opens main with
        // from=notify.
        Notification notification = new NotificationCompat.Builder(context).setContentTitle(
                context.getResources().getText(R.string.app_name)).setContentText(text)
                .setSmallIcon(smallIcon).setAutoCancel(true).setWhen(System.currentTimeMillis())
                .setContentIntent(notifyIntent).build();
        notificationManager.notify(0,
                notification);
    }

    public static void showOngoingNotification(Context context, String size, String color) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        int smallIcon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = R.drawable.ic_delete_black_36dp;
        } else {
            smallIcon = R.drawable.icon;
        }

        String appcache = (String) context.getText(R.string.appcache);
        CharSequence text = MemoryCleaner.buildHtmlMessage(appcache + " : ", size, "", color);
        // Request code 1, unlike 0 in showNotification, keeps the two PendingIntents apart. The
        // intents differ only in the from extra, and extras do not count when the system matches
        // PendingIntents, so with flags 0 a shared code would reuse the first one's extras.
        PendingIntent notifyIntent = PendingIntent.getActivity(context, 1,
                new Intent(context, main.class).putExtra("from", "onging_notify"), 0);

        // setOngoing keeps this notification from being swiped away; it stays until id 1 is
        // cancelled, as cancelOngoingNotification does.
        Notification notification = new NotificationCompat.Builder(context).setContentTitle(
                context.getResources().getText(R.string.app_name)).setContentText(text)
                .setOngoing(true).setSmallIcon(smallIcon)
                .setContentIntent(notifyIntent).build();
        // Send the notification.
        notificationManager.notify(1, notification);

    }


    /**
     * Sums the cache size of every installed package. It creates one latch count per package,
     * hands each package a PackageSizeTask together with the reflected method and the shared
     * SizeHolder, then waits on the latch before reading the total. With no packages the latch
     * starts at zero and 0 is returned at once. An interrupted wait returns whatever has been
     * added so far.
     */
    public static long getCacheSize(Context context)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Log.d("aaa", "begin get cache ");
        long ret = 0;

        List<PackageInfo> pkgList = context.getPackageManager().getInstalledPackages(0);
        CountDownLatch latch = new CountDownLatch(pkgList.size());

        // getPackageSizeInfo is hidden from the public PackageManager API, so it is looked up by
        // reflection. If the method is absent, NoSuchMethodException goes to the caller.
        Method getPackageSizeInfo = context.getPackageManager().getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        getPackageSizeInfo.setAccessible(true);
        SizeHolder sizeHolder = new SizeHolder();
        for (PackageInfo info : pkgList) {
            PackageSizeTask task = new PackageSizeTask(info, context.getPackageManager(), latch, getPackageSizeInfo, sizeHolder);
            task.run();
        }
        try {
            // Blocks until the latch has been counted down once for each package in the list.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ret = sizeHolder.size;
        pkgList.clear();

        return ret;
    }

    /**
     * Formats a byte count with at most three divisions by 1024 and a KB, MB or GB suffix. Counts
     * under 1024 bytes give "0" with no unit. Fewer decimals are kept as the value grows, and the
     * notification style trims them further, using the default locale's decimal separator.
     */
    static String formatSize(long bytes, boolean isNotification) {
        String ret = "";
        float t = bytes;

        if (t < 1024) {
            ret = "0";
        } else {
            // the first division turns bytes into KB; count tracks the steps beyond KB
            int count = 0;
            // t is at least 1024 in this branch, so this test always passes.
            if (t > 900) {
                t /= 1024;
            }
            // A further step happens only above 900 of the current unit, which is why t can fall
            // below 1. For example, 972800 bytes is 950 KB, then 0.928 MB, shown as 0.93MB.
            if (t > 900) {
                t /= 1024;
                count++;
            }
            if (t > 900) {
                t /= 1024;
                count++;
            }
            String num = "";
            // Example: 5,000,000 bytes is 4882.8 KB, then 4.77 MB with count 1, shown as 4.8MB in
            // a notification and 4.77MB otherwise. 1,500 bytes is 1.46 KB and shows as 1KB in a
            // notification.
            if (t < 1) {
                num = String.format("%.2f", t);
            } else if (t < 10) {
                if (isNotification) {
                    if (count == 0) {
                        num = String.format("%.0f", t);
                    } else {
                        num = String.format("%.1f", t);
                    }
                } else {
                    num = String.format("%.2f", t);
                }
            } else if (t < 100) {
                if (isNotification) {
                    num = String.format("%.0f", t);
                } else {
                    num = String.format("%.2f", t);
                }
            } else {
                num = String.format("%.0f", t);
            }

            String unit = "";
            switch (count) {
                case 0:

                    unit = "KB";

                    break;
                case 1:

                    unit = "MB";

                    break;
                case 2:

                    unit = "GB";

                    break;
                default:
                    break;

            }

            ret = num + unit;
        }

        return ret;
    }

    /**
     * Cancels the pending update alarm, stops NotifyUpdateService and removes the ongoing
     * notification.
     */
    public static void stopUpdates(Context context) {
        NotifyUpdateService.cancelUpdateAlarm(context);
        Intent i = new Intent(context, NotifyUpdateService.class);
        context.stopService(i);
        cancelOngoingNotification(context);
    }

    public static void scheduleUpdateIfNeeded(Context context) {
        final long INTERVAL_MILLIS = 6 * AlarmManager.INTERVAL_HOUR;
        SharedPreferences prefs = context.getSharedPreferences(
                "set", Context.MODE_PRIVATE);
        // The six-hour value is only the default for a missing entry; here it matters only that it
        // is not -2, so a missing entry schedules nothing.
        long delay = prefs.getLong("time", INTERVAL_MILLIS);
        // Only a stored value of -2 schedules anything, and then the alarm is set for the current
        // time, so it fires right away.
        if (delay == -2) {
            long timeToRun = System.currentTimeMillis();
            NotifyUpdateService.setUpdateAlarm(context, timeToRun);
        }
    }

    /**
     * IntentService runs onHandleIntent off the main thread, so the blocking latch wait in
     * getCacheSize does not stall the UI, and the service stops itself once its queue is empty.
     */
    public static class myservice extends IntentService {


        public myservice() {
            super("myservice");

        }

		@Override
		protected void onHandleIntent(Intent intent) {
			Log.d("aaa","t start");
			// Stays 0 when any of the caught failures below occurs, which later suppresses the
			// notification.
			long size=0;
			try {
				size=notifyAlarm.getCacheSize(notifyAlarm.context);
				} catch ( final SecurityException se) {
					Log.d("aaa",se.toString());
					se.printStackTrace();
				} catch (IllegalArgumentException argex) {
					Log.d("aaa",argex.toString());
					argex.printStackTrace();
				} catch  ( final NoSuchMethodException nsme ) {
					Log.d("aaa",nsme.toString());
					nsme.printStackTrace();
				} catch  ( final IllegalAccessException iae ) {
					Log.d("aaa",iae.toString());
					iae.printStackTrace();
				} catch (final InvocationTargetException e) {
					Log.d("aaa",e.toString());
					e.printStackTrace();
				} catch ( final Exception e ) {
					Log.d("aaa",e.toString());
					e.printStackTrace();
				}
				Log.d("aaa","size="+size);
				// Negative totals are clamped, so only a strictly positive size leads to a
				// notification.
				if(size<0) size=0;
				
				if(size>0)
				{
					try {
						String color=MemoryCleaner.memoryColor(size);
						Log.d("aaa","color="+color);
						notifyAlarm.showNotification(notifyAlarm.context,notifyAlarm. formatSize(size,true),color);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		}

    }

    public static class NotifyUpdateService extends Service {

        Timer timer;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Log.d("aaa", "service destroy");
            // timer is cancelled only if something has set it.
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Replaces any pending update alarm with one at timeToRun. cancel matches the same
         * broadcast intent and request code 0, then set schedules a single non-repeating RTC
         * alarm, which does not wake a sleeping device.
         */
        public static void setUpdateAlarm(Context context, long timeToRun) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, NotifyUpdateAlarm.class);
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);

            alarmManager.cancel(pending);
            alarmManager.set(AlarmManager.RTC, timeToRun, pending);
        }

        public static void cancelUpdateAlarm(Context context) {
            Log.d("aaa", "cancel alarm");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, NotifyUpdateAlarm.class);
            // Built the same way as the PendingIntent in setUpdateAlarm, so cancel matches it.
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);
            alarmManager.cancel(pending);
        }

        @Override
        public void onStart(Intent intent, int startId) {

            Log.d("aaa", "cache refresh");
            // Every onStart call creates and starts its own NotifyUpdateThread with this service.
            NotifyUpdateThread thread = new NotifyUpdateThread(this);
            thread.start();
        }


    }
}
