/*
 * Checks the alarm-driven work without the screen. An alarm scheduled through BootReceiver or
 * notifyAlarm is fired through its pending intent, and the receiver it reaches starts a service.
 * The test builds that service and runs it until it stops itself, then reads the posted
 * notifications and the alarms left. The reminder is read as notification 0 and the ongoing update
 * notification as 1. In the "set" preferences, "time" holds the interval, with -2 selecting
 * updates and -1 leaving no alarm.
 */
package com.mitavan.cache.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** The reminder alarm, the ongoing update notification and the boot receiver, as the host runs them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private Application app;
    private ShadowNotificationManager notes;
    private ShadowAlarmManager alarms;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The receiver keeps its manager in a static; each test has a new application.
        notifyAlarm.notificationManager = null;
        app = RuntimeEnvironment.getApplication();
        notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        prefs = app.getSharedPreferences("set", Context.MODE_PRIVATE);
    }

    /** Fires the next scheduled alarm as the host does and runs its receiver. */
    private Intent fireNextAlarm() throws Exception {
        // getNextScheduledAlarm takes the alarm off the shadow's list, which is why a later count
        // sees only a re-armed alarm. Sending the PendingIntent only queues the broadcast; idling
        // the main looper runs the receiver, whose started service the shadow records.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static int color(Notification n) {
        // The body must be a Spanned with at least one ForegroundColorSpan, and the first span's
        // colour is returned; a plain string would fail the cast.
        Spanned text = (Spanned) n.extras.getCharSequence(Notification.EXTRA_TEXT);
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    /** Runs the reminder service the receiver started, on its own worker as the host does. */
    private void runReminder(Intent started) {
        // startCommand hands the receiver's intent to the service, and runUntil keeps the looper
        // going while the worker finishes, since the service is done only once it stops itself.
        notifyAlarm.myservice service = Robolectric.buildService(notifyAlarm.myservice.class, started)
                .create().startCommand(0, 1).get();
        Apps.runUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void reminderAlarmPostsCacheNotificationOnlyAboveZero() throws Exception {
        // 25600 bytes are not counted, so the total is zero and nothing is posted.
        Apps.install("com.small", "Small", 25600);
        BootReceiver.scheduleAlarm(app, System.currentTimeMillis(), 3600000, "test");
        Intent started = fireNextAlarm();
        assertEquals(notifyAlarm.myservice.class.getName(), started.getComponent().getClassName());
        runReminder(started);
        assertNull(notes.getNotification(0));

        // With this app the total is above zero. 5 * 1024 * 1024 bytes appear as 5.0MB, the
        // one-decimal form that formatSize gives for 5 MB when its second argument is true.
        Apps.install("com.big", "Big", 5 * 1024 * 1024);
        BootReceiver.scheduleAlarm(app, System.currentTimeMillis(), 3600000, "test");
        runReminder(fireNextAlarm());
        Notification n = notes.getNotification(0);
        assertEquals("Security", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("App cache : 5.0MB", text(n));
        assertEquals(0xffffb507, color(n));
        // The content intent must open the main screen with "from" set to "notify", so a tap on
        // the notification reaches main marked as coming from it.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(main.class.getName(), open.getComponent().getClassName());
        assertEquals("notify", open.getStringExtra("from"));
    }

    @Test
    public void updateChainPostsOngoingSizeAndStops() throws Exception {
        // Setting "time" to -2 selects the ongoing update mode. recentt set to now together with
        // recentv of 3 MB make a saved scan result that counts as recent.
        prefs.edit().putLong("time", -2).putLong("recentt", System.currentTimeMillis())
                .putLong("recentv", 3 * 1024 * 1024).commit();
        notifyAlarm.scheduleUpdateIfNeeded(app);
        long now = System.currentTimeMillis();
        Intent started = fireNextAlarm();
        assertEquals(notifyAlarm.NotifyUpdateService.class.getName(),
                started.getComponent().getClassName());
        // re-armed 200 s on, once
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The re-armed alarm must fall 200 to 210 s after the time read before firing, which
        // leaves slack for the time the test itself takes.
        long next = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(next >= now + 200000 && next < now + 210000);

        // A recent scan's saved total is shown; otherwise the sizes are measured again.
        runUpdate(started);
        Notification n = notes.getNotification(1);
        assertEquals("App cache : 3.0MB", text(n));
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Setting recentt to zero makes the saved total too old, so the next run must measure the
        // installed 60 MB app, expected as 60MB.
        prefs.edit().putLong("recentt", 0).commit();
        Apps.install("com.big", "Big", 60 * 1024 * 1024);
        runUpdate(started);
        assertEquals("App cache : 60MB", text(notes.getNotification(1)));

        // stopUpdates must clear notification 1, cancel the repeating alarm and stop the update
        // service that was started.
        notifyAlarm.stopUpdates(app);
        assertNull(notes.getNotification(1));
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
    }

    private void runUpdate(Intent started) {
        notifyAlarm.NotifyUpdateService service = Robolectric
                .buildService(notifyAlarm.NotifyUpdateService.class, started).create()
                .startCommand(0, 1).get();
        Apps.runUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void bootReschedulesByInterval() {
        // With last at 1000 and an hour's interval, the boot receiver must schedule the first
        // alarm at 1000 + 3600000 = 3601000, repeating every 3600000 ms.
        prefs.edit().putLong("last", 1000).putLong("time", 3600000).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(3601000, alarm.getTriggerAtMs());
        assertEquals(3600000, alarm.getIntervalMs());
        assertEquals(notifyAlarm.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // -2 switches the boot path to the update alarm, and the -1 below must leave no alarm at
        // all.
        prefs.edit().putLong("time", -2).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        alarm = alarms.getNextScheduledAlarm();
        assertEquals(NotifyUpdateAlarm.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        prefs.edit().putLong("time", -1).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void cancelRemovesEachNotification() {
        // Both notifications carry the same size and colour; cancelling the reminder must leave
        // the ongoing one, id 1, in place.
        notifyAlarm.showNotification(app, "1MB", "#c1d566");
        notifyAlarm.showOngoingNotification(app, "1MB", "#c1d566");
        notifyAlarm.cancelNotification(app);
        assertNull(notes.getNotification(0));
        assertEquals("App cache : 1MB", text(notes.getNotification(1)));
        notifyAlarm.cancelOngoingNotification(app);
        assertEquals(0, notes.size());
    }
}
