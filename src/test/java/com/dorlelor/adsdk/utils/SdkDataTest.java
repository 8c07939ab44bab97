/*
 * Checks the SDK's stored data and device lookups: promoted-app records in the psapps table
 * expiring by interval, the preference keys the setters write, country and operator selection from
 * a shadowed TelephonyManager, the device id hash, URL encoding, install checks, and how config
 * replies set key_has_ad.
 */
package com.dorlelor.adsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dorlelor.adsdk.a.AdSlotPrefs;
import com.dorlelor.adsdk.a.AdStatePrefs;
import com.dorlelor.adsdk.a.ServiceTimingPrefs;
import com.dorlelor.adsdk.d.AppInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SdkDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void promotedAppRecordExpiresAfterItsInterval() throws Exception {
        // g carries the interval in milliseconds as a string; without it the interval defaults to
        // 14400000, four hours.
        AppInfo info = new AppInfo(new JSONObject("{\"packageName\":\"com.game\",\"g\":\"5000\"}"));
        assertEquals("14400000", new AppInfo(new JSONObject()).getInterval());
        AppRecordDao dao = new AppRecordDao();
        // A package with no record counts as expired.
        assertTrue(dao.isExpired(app, "com.game", info.getInterval()));
        dao.upsertRecord(app, info.getPackageName());
        assertFalse(dao.isExpired(app, "com.game", info.getInterval()));
        // the record turns 5 s old
        SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase();
        // Shifts the stored time back 5000 ms, making the record at least as old as the interval.
        db.execSQL("update psapps set ft = ft - 5000");
        db.close();
        assertTrue(dao.isExpired(app, "com.game", info.getInterval()));
        // Upserting an existing package refreshes its time.
        dao.upsertRecord(app, "com.game");
        assertFalse(dao.isExpired(app, "com.game", info.getInterval()));
        // Records are per package, so com.other stays expired.
        assertTrue(dao.isExpired(app, "com.other", info.getInterval()));
    }

    @Test
    public void settingsAndDeviceFacts() throws Exception {
        AdSlotPrefs.setSlotId(app, 7);
        AdSlotPrefs.setPublisherId(app, 9);
        // Each append adds the value plus a # terminator.
        AdSlotPrefs.appendShowAd(app, "a");
        AdSlotPrefs.appendShowAd(app, "b");
        assertEquals("a#b#", AdSlotPrefs.getLastShowAd(app));
        AdStatePrefs.setUserAgent(app, "UA/2");
        ServiceTimingPrefs.setPeriod(app, 1000L);
        ServiceTimingPrefs.setDelayTime(app, 2000L);
        SharedPreferences prefs =
                app.getSharedPreferences("com.dorlelor.adsdk.preference2", Context.MODE_PRIVATE);
        assertEquals(7, prefs.getInt("key_ps_slot_id", 0));
        assertEquals(9, prefs.getInt("key_ps_publisher_id", 0));
        assertEquals("UA/2", prefs.getString("key_user_agent", null));
        assertEquals(1000L, prefs.getLong("ps_service_period", 0));
        assertEquals(2000L, prefs.getLong("ps_service_delay_time", 0));
        AdSlotPrefs.clearLastShowAd(app);
        assertEquals("", AdSlotPrefs.getLastShowAd(app));

        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        // The SIM country wins and is lower-cased; with it empty, the network country is used.
        phone.setSimCountryIso("DE");
        phone.setNetworkCountryIso("fr");
        assertEquals("de", CountryHelper.getCountryCode(app));
        phone.setSimCountryIso("");
        assertEquals("fr", CountryHelper.getCountryCode(app));
        phone.setNetworkOperator("26201");
        phone.setSimOperator("310004");
        // The default phone type gives the network operator; CDMA with a ready SIM switches to the
        // SIM operator, and the country then comes out as us rather than the network's fr.
        assertEquals("26201", OperatorUtils.getOperatorCode(app));
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("310004", OperatorUtils.getOperatorCode(app));
        assertEquals("us", CountryHelper.getCountryCode(app));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        // SHA-1 of "abc"
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d",
                DeviceIdHelper.getDeviceIdHash(app));
        // Form encoding: a space becomes + and & becomes %26.
        assertEquals("a+b%26c", NetworkUtils.urlEncode("a b&c"));
        // The app's own package counts as installed; an unknown one does not.
        assertTrue(PackageUtils.isAppInstalled(app, app.getPackageName()));
        assertFalse(PackageUtils.isAppInstalled(app, "com.not.installed"));
    }

    @Test
    public void configStatusBecomesHasAdFlagAndBadBodiesAreIgnored() {
        ConfigResponseListener listener = new ConfigResponseListener(new AdConfigManager(app));
        SharedPreferences prefs = PrefsUtils.getPrefs(app);
        // Empty and malformed bodies leave key_has_ad unset.
        listener.onResponse("");
        listener.onResponse("{status");
        assertFalse(prefs.contains("key_has_ad"));
        listener.onResponse("{\"status\":true}");
        assertTrue(prefs.getBoolean("key_has_ad", false));
        // A body without status resets the flag to false.
        listener.onResponse("{}");
        assertFalse(prefs.getBoolean("key_has_ad", true));
    }
}
