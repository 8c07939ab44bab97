/*
 * Checks the main screen's work with apps installed in the host. The first scan builds the list
 * and the summary and saves its total. The clean button and the RAM switch open working dialogs
 * whose results land in the layout. The promo dialog depends on a start counter kept in
 * preferences. Some helpers are called directly: CacheSizeObserver with crafted stats,
 * notifyAlarm.formatSize, MemoryCleaner.memoryColor and AppLabelCache with a saved label string.
 */
package com.mitavan.cache.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** The main screen's jobs: scan on start, clean all, free RAM and the promo dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("set", Context.MODE_PRIVATE);
    }

    private static String text(main activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(main activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void scanListsAppsWithCacheLargestFirstAndSummarises() {
        // 5L << 20 is 5 MB and 50L << 20 is 50 MB. Notes has no cache, so only two rows appear,
        // with Mail first by size.
        Apps.install("com.example.maps", "Maps", 5L << 20);
        Apps.install("com.example.mail", "Mail", 50L << 20);
        Apps.install("com.example.notes", "Notes", 0);
        main activity = Apps.start();

        ListView list = activity.getListView();
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mail", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.icon)).getDrawable() != null);
        TextView size = row.findViewById(R.id.size);
        assertEquals("50.00MB", size.getText().toString());
        // The size text is a Spanned over its seven characters, and its first colour span is the
        // one checked.
        ForegroundColorSpan colour = ((Spanned) size.getText()).getSpans(0, 7, ForegroundColorSpan.class)[0];
        assertEquals(0xffff3838, colour.getForegroundColor());
        assertEquals("Maps", list.getAdapter().getView(1, null, list).<TextView>findViewById(R.id.name)
                .getText().toString());
        // The summary adds both caches, 50 + 5 = 55 MB, shown with two decimals. The same byte
        // total is saved as recentv, with recentt as its time.
        assertEquals("Found 55.00MB of cache in 2 apps", text(activity, R.id.scaninfotext));
        assertEquals(55L << 20, prefs().getLong("recentv", -1));
        assertTrue(prefs().getLong("recentt", 0) > 0);
    }

    @Test
    public void scanWithNoCacheSaysSoAndCleanOnlyShakes() {
        Apps.install("com.example.notes", "Notes", 0);
        main activity = Apps.start();
        assertEquals(activity.getText(R.string.nocacheneedclean).toString(), text(activity, R.id.scaninfotext));
        assertEquals(activity.currentTheme.cleanedIcon, shadowOf(((ImageView) activity
                .findViewById(R.id.clearimg)).getDrawable()).getCreatedFromResId());
        // With nothing found, emptyState is set, and clean must show only the no-cache toast
        // without opening a dialog.
        assertTrue(activity.emptyState);

        activity.findViewById(R.id.clear).performClick();
        assertEquals(activity.getText(R.string.nocacheneedclean).toString(), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cleanAllShowsSuccessAndSavesTheTime() {
        Apps.install("com.example.mail", "Mail", 50L << 20);
        main activity = Apps.start();
        activity.findViewById(R.id.clear).performClick();
        Dialog working = ShadowDialog.getLatestDialog();
        assertTrue(working.isShowing());
        // a second tap within the second is dropped
        activity.findViewById(R.id.clear).performClick();

        // Waiting on the success layout covers the clean's worker and the dialog's dismissal.
        // Afterwards the list is empty, the total is zero and recentv is reset to 0.
        Apps.runUntil(() -> shown(activity, R.id.cleansucclayout));
        assertFalse(working.isShowing());
        assertFalse(shown(activity, R.id.cleannotalllayout));
        assertEquals(0, activity.getListView().getAdapter().getCount());
        assertEquals(0, activity.totalCacheSize);
        assertTrue(prefs().getLong("lastcleantime", 0) > 0);
        assertEquals(0, prefs().getLong("recentv", -1));
    }

    @Test
    public void freeRamShowsTheGainAndTurningOffOnlySaves() {
        // A resolvable home activity and a fixed 300 MB of available memory make the before and
        // after figures the same, so the text reads 300MB -> 300MB.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 300L << 20;
        main activity = Apps.start();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        View ramSwitch = activity.findViewById(R.id.sb_ios);
        ramSwitch.performClick();
        assertTrue(prefs().getBoolean("optram", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the counter posts the gain right after the figures: wait for both
        Apps.runUntil(() -> text(activity, R.id.memincrease).startsWith(activity.getText(R.string.am).toString()));
        activity.memoryThread.stopped = true;
        assertEquals("300MB -> 300MB", text(activity, R.id.memsucctext));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second click turns optram off; it saves false and opens no working dialog.
        ramSwitch.performClick();
        assertFalse(prefs().getBoolean("optram", true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void promoDialogWhenTheStartCountEndsInNineAndItsButtons() {
        // the start counter becomes 9: the promo is due
        prefs().edit().putInt("usettt", 8).commit();
        main activity = Apps.start();
        Dialog promo = activity.promoDialog;
        assertTrue(promo.isShowing());

        // More closes the promo without saving anything. Cancel saves notshowratedialog. OK saves
        // rate, opens the app's store page and closes the promo. show() reopens it between
        // buttons.
        promo.findViewById(R.id.more).performClick();
        assertFalse(promo.isShowing());
        assertFalse(prefs().contains("notshowratedialog"));
        promo.show();
        promo.findViewById(R.id.cancel).performClick();
        assertTrue(prefs().getBoolean("notshowratedialog", false));
        promo.show();
        promo.findViewById(R.id.pro_ok).performClick();
        assertTrue(prefs().getBoolean("rate", false));
        assertEquals("market://details?id=com.mitavan.cache.clean",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(promo.isShowing());
    }

    @Test
    public void promoDialogNotShownOnceRated() {
        // 18 becomes 19, which also ends in nine, yet a saved rate leaves promoDialog null.
        prefs().edit().putInt("usettt", 18).putBoolean("rate", true).commit();
        assertNull(Apps.start().promoDialog);
    }

    @Test
    public void sizeThresholdAndOwnPackageAreLeftOut() {
        main activity = Apps.start();
        // A latch of 3 counts the three reports, and each observer result counts it down even when
        // the item is left out.
        activity.statsLatch = new CountDownLatch(3);
        int before = activity.appCacheItems.size();
        // 29 KB is left out, and the app's own package is left out despite 50 MB. One byte over 29
        // KB is added.
        report(activity, "com.example.small", 29 * 1024);
        report(activity, activity.getPackageName(), 50L << 20);
        assertEquals(before, activity.appCacheItems.size());
        report(activity, "com.example.big", 29 * 1024 + 1);
        assertEquals(before + 1, activity.appCacheItems.size());
        assertEquals(0, activity.statsLatch.getCount());
    }

    private static void report(main activity, String packageName, long cache) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cache;
        // Calls the observer's callback directly with success true, as the package manager would
        // after a size query.
        new CacheSizeObserver(activity, "", info, packageName).onGetStatsCompleted(stats, true);
    }

    @Test
    public void sizesAreFormattedAndColoured() {
        // Under 1024 bytes gives "0". The expected strings use String.format, so the decimal
        // separator matches the default locale. With rounding true, 1536 bytes gives 2KB and 5 MB
        // gives one decimal; without it, two decimals.
        assertEquals("0", notifyAlarm.formatSize(1023, false));
        assertEquals(String.format("%.2fKB", 1.5f), notifyAlarm.formatSize(1536, false));
        assertEquals("2KB", notifyAlarm.formatSize(1536, true));
        assertEquals(String.format("%.1fMB", 5f), notifyAlarm.formatSize(5L << 20, true));
        assertEquals(String.format("%.2fGB", 2f), notifyAlarm.formatSize(2L << 30, false));
        // memoryColor picks by size: 0, 20 MB and 40 MB each give a different colour.
        assertEquals("#c1d566", MemoryCleaner.memoryColor(0));
        assertEquals("#ff7f1c", MemoryCleaner.memoryColor(20480 * 1024));
        assertEquals("#ff3838", MemoryCleaner.memoryColor(40960 * 1024));
    }

    @Test
    public void labelCacheKeepsLabelsBetweenRuns() {
        Apps.install("com.example.mail", "Mail", 0);
        Context context = RuntimeEnvironment.getApplication();
        // The saved string holds a malformed entry and one for com.example.old with label Old.
        // Loading must skip the first and keep the second.
        prefs().edit().putString("appinfocache", "broken;;;;com.example.old;:;Old;;;;").commit();
        AppLabelCache cache = new AppLabelCache(context, prefs());
        PackageInfo info = new PackageInfo();
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = "Mail";
        // A cached label wins over the PackageInfo passed in. An unknown package takes its label
        // from the info, a null package gives an empty string, and a Spanned label is stored as
        // its text.
        assertEquals("Old", cache.getLabel("com.example.old", info));
        assertEquals("Mail", cache.getLabel("com.example.mail", info));
        assertEquals("", cache.getLabel(null, info));
        info.applicationInfo.nonLocalizedLabel = new SpannedString("Notes");
        assertEquals("Notes", cache.getLabel("com.example.notes", info));
        // save writes the labels back, so a new cache over the same preferences finds both the old
        // label and the newly read ones.
        cache.save();
        AppLabelCache next = new AppLabelCache(context, prefs());
        assertEquals("Mail", next.labelCache.get("com.example.mail"));
        assertEquals("Old", next.labelCache.get("com.example.old"));
    }
}
