/*
 * Exercises NativeAd2 clicks end to end: direct store or browser opens, click and impression pings
 * to a loopback server carrying the WebView user agent, and the redirect path through
 * RedirectWebViewClient with its market URL, error and timeout outcomes.
 */
package com.dorlelor.adsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dorlelor.adsdk.TestServer;
import com.dorlelor.adsdk.a.AdStatePrefs;
import com.dorlelor.adsdk.a.ServiceTimingPrefs;
import com.dorlelor.adsdk.d.NativeAd2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdClickTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test gets its own server, closed again in
     * stop.
     */
    private final TestServer server = new TestServer();
    private int clicks;

    public NativeAdClickTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Returns "action data" for the next started activity, or null if none was started.
     */
    private String opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Click tracking lists an empty entry before the server URL; only the server URL can produce a
     * hit here.
     */
    private NativeAd2 ad(String clickUrl, int jump) throws Exception {
        return new NativeAd2(new JSONObject().put("title", "Game").put("click_url", clickUrl)
                .put("packagename", "com.game").put("jump", jump)
                .put("click_track_url", new JSONArray().put("").put(server.url("/click")))
                .put("impression_track_url", new JSONArray().put(server.url("/imp"))), app);
    }

    @Test
    public void clickOpensStoreOrBrowserAndPingsWithUserAgent() throws Exception {
        AdStatePrefs.setUserAgent(app, "");
        // Both pings are expected to carry this default WebView agent.
        String agent = new WebView(app).getSettings().getUserAgentString();
        // jump 1 with a web store link: the click opens the market form, keeping hl=en.
        NativeAd2 ad = ad("https://play.google.com/store/apps/details?id=com.game&hl=en", 1);
        assertEquals("GO", ad.getCallToAction());
        ad.performClick(app, () -> clicks++);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.game&hl=en", opened());
        assertEquals("/click " + agent, server.next());
        ad.trackImpressions();
        assertEquals("/imp " + agent, server.next());

        // jump 0 with an ordinary link opens it unchanged in the browser.
        ad("http://ads.invalid/landing", 0).performClick(app, () -> clicks++);
        assertEquals(Intent.ACTION_VIEW + " http://ads.invalid/landing", opened());
        assertEquals(2, clicks);
    }

    @Test
    public void redirectReportsMarketUrlErrorOrTimeout() throws Exception {
        // The test calls the client's callbacks itself, against the shared RedirectLoader.
        RedirectWebViewClient client = new RedirectWebViewClient(RedirectLoader.getInstance());
        WebView view = new WebView(app);
        NativeAd2 ad = ad(server.url("/r"), 1);

        ad.performClick(app, () -> clicks++);
        // An ordinary hop and a finished page open nothing yet.
        client.shouldOverrideUrlLoading(view, server.url("/hop"));
        client.onPageFinished(view, server.url("/hop"));
        assertNull(opened());
        // The first market URL seen is opened as is, referrer included.
        client.onPageStarted(view, "market://details?id=com.game&referrer=r", null);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.game&referrer=r", opened());

        ad.performClick(app, () -> clicks++);
        // An error falls back to the market link built from packagename, without a referrer.
        client.onReceivedError(view, null, null);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.game", opened());

        ad.performClick(app, () -> clicks++);
        // Checks the timeout boundary: one millisecond short opens nothing, the full timeout opens
        // the fallback.
        long timeout = ServiceTimingPrefs.getAdTimeout(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout - 1));
        assertNull(opened());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.game", opened());
        // each redirect reports once: a late error or page adds nothing
        client.onReceivedError(view, null, null);
        client.onPageFinished(view, "market://details?id=com.game");
        assertNull(opened());
        // One listener call per performClick across the three redirects.
        assertEquals(3, clicks);
    }
}
