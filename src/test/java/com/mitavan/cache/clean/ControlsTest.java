/*
 * Drives the main screen through its clicks and checks what each control leaves behind: the saved
 * preference in "set", the toast text, dialogs, alarms and started intents. Most tests begin with
 * start, which installs Zeta with 3072 MB of cache and Alpha with 2 MB. Size order therefore puts
 * Zeta first and name order puts Alpha first. After each click the main looper is moved on two
 * seconds, so animations and posted work run before the checks.
 */
package com.mitavan.cache.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The main screen's controls, clicked as a user clicks them. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * MB is a long, so 3072 * MB, about 3.2e9, is computed in long arithmetic and does not
     * overflow int.
     */
    static final long MB = 1024 * 1024;

    static main start() {
        Apps.install("com.z.zeta", "Zeta", 3072 * MB);
        Apps.install("com.a.alpha", "Alpha", 2 * MB);
        return Apps.start();
    }

    static void click(main m, int id) {
        m.findViewById(id).performClick();
        // Two seconds of looper time let click animations and any delayed action finish before the
        // caller checks results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("set", Context.MODE_PRIVATE);
    }

    static Object first(android.widget.AdapterView<?> view) {
        // Rows are maps with the app label under "name", so this returns the label of the first
        // row in the adapter's order.
        return ((Map<?, ?>) view.getAdapter().getItem(0)).get("name");
    }

    static int imageRes(main m, int id) {
        // Returns the resource id the ImageView's drawable was built from, which shows which icon
        // a theme chose.
        return shadowOf(((ImageView) m.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int color(main m, int id) {
        // Assumes the view's background is a ColorDrawable; themes are checked through this solid
        // colour.
        return ((ColorDrawable) m.findViewById(id).getBackground()).getColor();
    }

    static Intent started(main m) {
        // Each call pops the next started activity, so consecutive calls see intents in the order
        // they were started.
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void sortTogglesNameAndSizeOrder() {
        main m = start();
        assertEquals("Zeta", first(m.getListView()));
        // The sort control flips between size (0) and name (1), saves the choice as "sort" and
        // re-sorts both the list and the grid.
        click(m, R.id.layout_sort);
        assertEquals("Sorted by name", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("sort", -1));
        assertEquals("Alpha", first(m.getListView()));
        assertEquals("Alpha", first(m.gridView));
        click(m, R.id.layout_sort);
        assertEquals("Sorted by size", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("sort", -1));
        assertEquals("Zeta", first(m.gridView));
    }

    @Test
    public void styleSwitchesListAndGridAndIsKept() {
        main m = start();
        // Style 1 hides the list and shows the grid container. A fresh activity started afterwards
        // reads the saved value and opens in grid view.
        click(m, R.id.layout_style);
        assertEquals("Grid view", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("style", -1));
        assertEquals(View.GONE, m.getListView().getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.gridcontainer).getVisibility());

        main next = Apps.start();
        assertEquals(View.GONE, next.getListView().getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.gridcontainer).getVisibility());
        click(next, R.id.layout_style);
        assertEquals("List view", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("style", -1));
        assertEquals(View.VISIBLE, next.getListView().getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.gridcontainer).getVisibility());
    }

    static void pickTheme(main m, int row) {
        click(m, R.id.layout_filter);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView colors = picker.findViewById(R.id.colorlist);
        // The picker is expected to list 24 themes with row 0 labelled "Theme Ver 1.0", and
        // clicking any row must close it.
        assertEquals(24, colors.getAdapter().getCount());
        assertEquals("Theme Ver 1.0",
                ((TextView) colors.getChildAt(0).findViewById(R.id.text)).getText().toString());
        shadowOf(colors).performItemClick(row);
        assertFalse(picker.isShowing());
    }

    @Test
    public void themePickerAppliesBlackDefaultAndColour() {
        main m = start();
        // Row 1 saves 1 and applies blackTheme, whose list background and title colour must reach
        // the views. Row 0 saves 0 and returns to defaultTheme.
        pickTheme(m, 1);
        assertEquals(1, prefs().getInt("theme2", -1));
        assertSame(ThemeConfig.blackTheme, m.currentTheme);
        assertEquals(ThemeConfig.blackTheme.listBackground, color(m, R.id.datas));
        assertEquals(R.drawable.sort, imageRes(m, R.id.sort2));
        assertEquals(ThemeConfig.blackTheme.titleColor,
                ((TextView) m.findViewById(R.id.pop_text)).getCurrentTextColor());

        pickTheme(m, 0);
        assertEquals(0, prefs().getInt("theme2", -1));
        assertSame(ThemeConfig.defaultTheme, m.currentTheme);
        assertEquals(0xffeaeaea, color(m, R.id.datas));

        // For row 3 the saved value is the colour itself, 0xFF009688. That colour also fills
        // cpline, and the sort icon switches to its black variant.
        pickTheme(m, 3);
        assertEquals(0xFF009688, prefs().getInt("theme2", -1));
        assertEquals(0xFF009688, color(m, R.id.cpline));
        assertEquals(R.drawable.ic_sort_black_36dp, imageRes(m, R.id.sort2));
    }

    @Test
    public void notifyIntervalSchedulesCancelsOrSwitchesToUpdates() {
        main m = start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) m.getSystemService(Context.ALARM_SERVICE));
        click(m, R.id.layout_alarm);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Item 1 is every 3 hours. The interval is saved in ms, 3 * 3600000 = 10800000, and one
        // repeating alarm is set for the last scan time plus that interval.
        assertEquals("Every 3 hours", dialog.getItems()[1].toString());
        dialog.clickOnItem(1);
        assertEquals(3 * 3600000L, prefs().getLong("time", 0));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(3 * 3600000L, alarm.interval);
        assertEquals(m.lastScanTime + 3 * 3600000L, alarm.triggerAtTime);
        assertEquals(notifyAlarm.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        click(m, R.id.layout_alarm);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = again.getListView();
        // Calling the listener directly with position 6 must leave the dialog open. Item 0 then
        // chooses the update mode, saved as -2, which replaces the reminder alarm with one for
        // NotifyUpdateAlarm, so exactly one alarm remains.
        list.getOnItemClickListener().onItemClick(list, null, 6, 6);
        assertTrue(again.isShowing());
        shadowOf(again).clickOnItem(0);
        assertEquals(-2L, prefs().getLong("time", 0));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(NotifyUpdateAlarm.class.getName(), shadowOf(alarms.peekNextScheduledAlarm()
                .operation).getSavedIntent().getComponent().getClassName());

        click(m, R.id.layout_alarm);
        // Item 5 turns reminders off: -1 is saved and no alarm remains.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(-1L, prefs().getLong("time", 0));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void rowAndCellOpenTheAppDialogWhoseRowsStartTheirIntents() {
        main m = start();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName launcher = new ComponentName("com.z.zeta", "com.z.zeta.Main");
        // Giving Zeta a launcher activity lets the first dialog row resolve a start intent to it.
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        String[] labels = {"Open", "App info", "Play Store page", "Uninstall"};
        int[] icons = {R.drawable.run, R.drawable.detail, R.drawable.home, R.drawable.uninstall};
        Intent[] intents = new Intent[4];
        for (int row = 0; row < 4; row++) {
            // The dialog closes on each click, so the first list row, Zeta with the largest cache,
            // is tapped again for every action.
            shadowOf(m.getListView()).performItemClick(0);
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("Zeta", dialog.getTitle().toString());
            assertEquals(4, dialog.getAdapter().getCount());
            TextView label = (TextView) dialog.getAdapter().getView(row, null, null);
            assertEquals(labels[row], label.getText().toString());
            assertEquals(icons[row], shadowOf(label.getCompoundDrawables()[0]).getCreatedFromResId());
            dialog.clickOnItem(row);
            intents[row] = started(m);
        }
        assertEquals(launcher, intents[0].getComponent());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intents[1].getAction());
        assertEquals("package:com.z.zeta", intents[1].getDataString());
        assertEquals("market://details?id=com.z.zeta", intents[2].getDataString());
        assertEquals(Intent.ACTION_DELETE, intents[3].getAction());
        assertEquals("package:com.z.zeta", intents[3].getDataString());
    }

    @Test
    public void systemAppCellHasNoUninstallAndRowWithoutPackageIsIgnored() {
        Apps.install("com.s.system", "System", 5 * MB);
        // Adding FLAG_SYSTEM after install makes the scan read the app as a system app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.s.system").applicationInfo.flags
                |= ApplicationInfo.FLAG_SYSTEM;
        main m = start();
        click(m, R.id.layout_style);
        // In grid view the order is by size, so index 1 is System with 5 MB, after Zeta. Its
        // dialog has three rows and no Uninstall.
        shadowOf(m.gridView).performItemClick(1);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("System", dialog.getTitle().toString());
        assertEquals(3, dialog.getAdapter().getCount());
        assertEquals("Play Store page", dialog.getAdapter().getItem(2).toString());

        // A row with a name but no package is appended. Clicking it must open no dialog, so the
        // latest dialog stays the earlier one.
        Map<String, Object> row = new HashMap<>();
        row.put("name", "No package");
        m.displayedApps.add(row);
        m.listAdapter.notifyDataSetChanged();
        click(m, R.id.layout_style);
        shadowOf(m.getListView()).performItemClick(m.displayedApps.size() - 1);
        assertSame(dialog, shadowOf(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void menuRatesOpensMoreAppsAndHelp() {
        main m = start();
        m.findViewById(R.id.pop).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // Rate saves "rate" as true and opens the app's own store page; each started intent is
        // then read in order.
        menu.getContentView().findViewById(R.id.rate).performClick();
        assertTrue(prefs().getBoolean("rate", false));
        assertEquals("market://details?id=com.mitavan.cache.clean", started(m).getDataString());
        menu.getContentView().findViewById(R.id.moreapps).performClick();
        assertEquals("market://search?q=pub:SampleDev", started(m).getDataString());
        menu.getContentView().findViewById(R.id.about).performClick();
        Intent about = started(m);
        assertEquals(help.class.getName(), about.getComponent().getClassName());

        // The help screen is built from the intent the menu started. Its link view must hold
        // exactly one URL, and its sibling must show the help string.
        help h = Robolectric.buildActivity(help.class, about).setup().get();
        TextView link = h.findViewById(R.id.fbad);
        assertEquals("http://m.facebook.com/ads/ad_choices", link.getText().toString());
        assertEquals(1, link.getUrls().length);
        assertEquals(h.getString(R.string.help),
                ((TextView) ((ViewGroup) link.getParent()).getChildAt(0)).getText().toString());
        h.findViewById(R.id.button1).performClick();
        assertTrue(h.isFinishing());
    }

    @Test
    public void rescanShakeEndsInANewScan() {
        main m = start();
        Apps.install("com.n.newer", "Newer", 9 * MB);
        // A rescan must pick up an app installed after the first scan; with 9 MB it comes second,
        // behind Zeta's 3072 MB.
        click(m, R.id.rescanlatout);
        Apps.waitForScan(m);
        assertEquals("Newer", m.displayedApps.get(1).get("name"));
    }

    @Test
    public void backKeyStoresLastUseTimeAndFinishes() {
        main m = start();
        long before = System.currentTimeMillis();
        // The back key saves the current time as lastusetime before finishing; onBackPressed on a
        // second activity must finish it too.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(prefs().getLong("lastusetime", 0) >= before);
        assertTrue(m.isFinishing());
        main other = Apps.start();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void returningRescansAfterFiveMinutesAndRecreatesAfterAnHour() {
        Apps.install("com.z.zeta", "Zeta", 50 * MB);
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        main m = c.get();
        Apps.waitForScan(m);
        Apps.install("com.n.newer", "Newer", 9 * MB);
        c.pause().stop();
        // Moving lastStopTime back 4 minutes keeps the absence under five minutes, so the restart
        // keeps the old single-app list without Newer.
        m.lastStopTime -= 4 * 60000;
        c.restart();
        Apps.waitForScan(m);
        assertEquals(1, m.displayedApps.size());
        c.pause().stop();
        // Another 6 minutes back takes the absence past five minutes, so the restart rescans and
        // the list gains Newer.
        m.lastStopTime -= 6 * 60000;
        c.restart();
        Apps.waitForScan(m);
        assertEquals(2, m.displayedApps.size());
        c.pause().stop();
        // Past an hour the restart replaces the activity: the controller holds a new instance and
        // the old one is destroyed.
        m.lastStopTime -= 61 * 60000;
        c.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(m, c.get());
        assertTrue(m.isDestroyed());
    }

    @Test
    public void controlsIgnoreClicksWhileProgressShows() {
        main m = start();
        // Showing the progress panel by hand makes every control treat the screen as busy. No
        // animation starts, and no toast, dialog or style preference appears.
        m.getProgressLayout().setVisibility(View.VISIBLE);
        for (int id : new int[]{R.id.layout_sort, R.id.layout_style, R.id.layout_filter,
                R.id.layout_alarm, R.id.rescanlatout}) {
            m.findViewById(id).performClick();
        }
        for (int id : new int[]{R.id.sort2, R.id.style, R.id.alarm, R.id.rescanlmage}) {
            assertNull(m.findViewById(id).getAnimation());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(prefs().contains("style"));
    }
}
