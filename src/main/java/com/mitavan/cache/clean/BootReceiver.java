/*
 * On each broadcast it receives, reads the last scan time and the chosen interval from the "set"
 * preferences. It then re-arms the repeating alarm at lastScanTime + interval when the interval is
 * not negative, or hands over to notifyAlarm.scheduleUpdateIfNeeded when it is -2. Other negative
 * values schedule nothing. scheduleAlarm and cancelAlarm are also called from elsewhere, and both
 * build the same broadcast PendingIntent aimed at notifyAlarm.
 */
package com.mitavan.cache.clean;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			Log.d("ppp", "boot");
			SharedPreferences prefs = context.getSharedPreferences("set",
					Context.MODE_PRIVATE);
			// Next trigger is lastScanTime plus interval. A time already past makes the repeating
			// alarm fire straight away.
			long lastScanTime = prefs.getLong("last", 111111);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("bbb", "receive");
			editor.commit();
			Log.d("p", "lastbackup=" + new Date(lastScanTime).toString());
			// With no stored value the default is 6 hours, 21,600,000 ms, so a last scan at time T
			// gives a first trigger at T + 21,600,000.
			long interval = prefs.getLong("time", 6 * AlarmManager.INTERVAL_HOUR);
			Log.d("p", "backupinteval=" + interval);
			if (interval >= 0) {
				// schedule next backup
				scheduleAlarm(context, lastScanTime + interval, interval, "boot");
				Log.d("p", "scheduleAlarm at" + new Date(lastScanTime + interval).toString());
			} else if (interval == -2){
				notifyAlarm.scheduleUpdateIfNeeded(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {

		}
	}

	public static void scheduleAlarm(Context context, long triggerTime,
			long intervalTime, String log) {
		// schedule next backup
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, notifyAlarm.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, i
				.putExtra("text", log), 0);
		alarmManager.cancel(pi);
		alarmManager.setRepeating(AlarmManager.RTC, triggerTime, intervalTime,
				pi);
	}

	public static void cancelAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, notifyAlarm.class);
		// Uses request code 0 and the same target class as scheduleAlarm. PendingIntent matching
		// ignores extras, so this still finds the alarm even though the "text" extra is missing.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
		alarmManager.cancel(pi);
	}
}
