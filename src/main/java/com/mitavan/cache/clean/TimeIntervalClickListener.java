/*
 * Applies the reminder interval chosen in a dialog. The value at the clicked index is saved as
 * "time" and as activity.alarmInterval, then alarms and the notification are set to match, and the
 * alarm icon spins once. Positive values re-arm the repeating alarm through
 * BootReceiver.scheduleAlarm, and -1 and 0 cancel everything. -2 hands over to notifyAlarm's
 * update scheduling after recording the current time and cache size. Any other negative value is
 * only saved.
 */
package com.mitavan.cache.clean;

import android.content.DialogInterface;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import java.util.Date;

class TimeIntervalClickListener implements DialogInterface.OnClickListener {
    final main activity;
    final String[] labels;
    final long[] values;

    TimeIntervalClickListener(final main activity, final String[] labels, final long[] values) {
        this.activity = activity;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only indexes 0 to labels.length - 1 pass, so values must have at least that many
        // entries.
        if (which < 0 || which > labels.length - 1) {
            return;
        }
        activity.prefsEditor.putLong("time", values[which]);
        activity.alarmInterval = values[which];
        activity.prefsEditor.commit();
        dialog.dismiss();
        // Example: lastScanTime 1,000,000 with an interval of 3,600,000 gives a first trigger at
        // 4,600,000 ms, then one every hour.
        if (activity.alarmInterval > 0) {
            // repeat
            BootReceiver.scheduleAlarm(activity, activity.lastScanTime
                    + activity.alarmInterval, activity.alarmInterval,
                    "new click");
            try {
                notifyAlarm.stopUpdates(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("p",
                    "scheduleAlarm at"
                            + new Date(activity.lastScanTime
                                    + activity.alarmInterval).toString());
        } else if (activity.alarmInterval == -1 || activity.alarmInterval == 0) {
            // disable
            notifyAlarm.cancelNotification(activity);
            try {
                notifyAlarm.stopUpdates(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BootReceiver.cancelAlarm(activity);
        } else if (activity.alarmInterval == -2) {
            // enable notification
            BootReceiver.cancelAlarm(activity);
            notifyAlarm.cancelNotification(activity);
            // save this data, record the time and value
            try {
                // recentt and recentv store when the switch happened and the totalCacheSize at
                // that moment, before scheduleUpdateIfNeeded runs.
                activity.prefsEditor.putLong("recentt", System.currentTimeMillis());
                activity.prefsEditor.putLong("recentv", activity.totalCacheSize);
                activity.prefsEditor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyAlarm.scheduleUpdateIfNeeded(activity);
        }

        // rotate view
        try {
            // One turn about the icon centre in 600 ms. It plays for every choice.
            final Animation a = new RotateAnimation(0.0f, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            a.setDuration(600);
            a.setInterpolator(new DecelerateInterpolator());
            activity.findViewById(R.id.alarm).startAnimation(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
