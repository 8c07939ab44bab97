package com.mitavan.cache.clean;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

/**
 * Started service. onBind returns null, so it cannot be bound.
 */
public class notifyAlarm$NotifyUpdateService extends Service {

        Timer timer;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Log.d("aaa", "service destroy");
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Cancels any alarm with an equal PendingIntent first, so at most one is pending. RTC does
         * not wake the device, so the alarm is delivered at the next wake after timeToRun.
         */
        public static void setUpdateAlarm(Context context, long timeToRun) {
            AlarmManager service = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, NotifyUpdateAlarm.class);
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);

            service.cancel(pending);
            service.set(AlarmManager.RTC, timeToRun, pending);
        }

        /**
         * Builds the PendingIntent the same way setUpdateAlarm does, since cancel only matches an
         * equal one.
         */
        public static void cancelUpdateAlarm(Context context) {
            Log.d("aaa", "cancel alarm");
            AlarmManager service = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, NotifyUpdateAlarm.class);
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);
            service.cancel(pending);
        }

        /**
         * Every start launches a new NotifyUpdateThread. Nothing here stops an earlier one.
         */
        @Override
        public void onStart(Intent intent, int startId) {

            Log.d("aaa", "cache refresh");
            NotifyUpdateThread thread = new NotifyUpdateThread(this);
            thread.start();
        }


    }
