/*
 * Checks the card views main builds for solo and fb native ads: titles, call-to-action text, which
 * parts are hidden, which image lands in which view, and where a solo click leads. Images are told
 * apart by width, because the loopback server returns PNGs as wide as their path number.
 */
package com.mitavan.cache.clean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bazinga.NativeAdLoader;
import com.dorlelor.adsdk.TestServer;
import com.dorlelor.adsdk.d.NativeAd2;
import com.dorlelor.adsdk.SoloAdManager;
import com.garnonix.ads.NativeAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The ad cards main builds from ads the test makes; images come from a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class AdCardsTest {
    private final TestServer server = new TestServer();
    /**
     * The activity whose card builders and header list are under test.
     */
    private final main activity = Apps.start();

    public AdCardsTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Icon 3 px and cover 5 px wide, so each image's width reveals its source; no call-to-action
     * field is given.
     */
    private NativeAd2 soloAd() throws Exception {
        return new NativeAd2(new JSONObject().put("title", "Solo").put("description", "Solo game")
                .put("click_url", "market://details?id=com.solo")
                .put("icon_url", server.url("/img/3")).put("coverimage_url", server.url("/img/5")),
                activity);
    }

    /**
     * Icon 4 px and cover 6 px wide, distinct from the solo ad's images.
     */
    private NativeAd fbAd() {
        return new NativeAd("Fb", "Fb game", "Install", new NativeAd.Image(server.url("/img/4")),
                new NativeAd.Image(server.url("/img/6")));
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static int visibility(View card, int id) {
        return card.findViewById(id).getVisibility();
    }

    /** Waits for the view's image and returns its width. */
    private static int imageWidth(View card, int id) throws Exception {
        ImageView image = card.findViewById(id);
        TestServer.runUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    private String clickOpens(View card) {
        card.performClick();
        // The data string of the next started activity, which is the URL the click opened.
        return shadowOf(activity.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void resultCardsShowTheAdsAndASoloClickOpensItsStorePage() throws Exception {
        View solo = activity.buildPingStartView(new SoloAdManager(activity), soloAd(),
                activity.currentTheme.newResultLayout);
        assertEquals("Solo", text(solo, R.id.textnat));
        // With no call-to-action in the JSON, the solo card shows GO.
        assertEquals("GO", text(solo, R.id.installnat));
        // The gift view is hidden on solo cards.
        assertEquals(View.GONE, visibility(solo, R.id.gift));
        assertEquals(3, imageWidth(solo, R.id.iconnat));
        assertEquals(5, imageWidth(solo, R.id.coverimg));
        // The click opens the ad's market click_url.
        assertEquals("market://details?id=com.solo", clickOpens(solo));

        View fb = activity.buildFbView(fbAd(), activity.currentTheme.newResultLayout);
        assertEquals("Fb", text(fb, R.id.textnat));
        // The fb card uses the ad's own call-to-action text and shows its cover container.
        assertEquals("Install", text(fb, R.id.installnat));
        assertEquals(View.VISIBLE, visibility(fb, R.id.coverimgcontainer));
        assertEquals(4, imageWidth(fb, R.id.iconnat));
        assertEquals(6, imageWidth(fb, R.id.coverimg));
    }

    @Test
    public void headerCardShowsTheLoadersAdFbFirst() throws Exception {
        // main keeps its loader private and it loads nothing, so the test hands it its ads.
        Field field = main.class.getDeclaredField("bazingaNativeAd");
        field.setAccessible(true);
        NativeAdLoader loader = (NativeAdLoader) field.get(activity);
        loader.getSoloManager().getAds().add(soloAd());
        // A baseline header count, so the test can check that exactly one header is added.
        int headers = activity.getListView().getHeaderViewsCount();
        // Only the solo ad is loaded, so the header shows it in compact form.
        activity.refreshHeaderAd();
        View solo = activity.headerAdView;
        assertEquals(headers + 1, activity.getListView().getHeaderViewsCount());
        assertEquals("Solo", text(solo, R.id.textnat));
        assertEquals("GO", text(solo, R.id.installnat));
        // The compact header hides the description, the cover and the gift.
        assertEquals(View.GONE, visibility(solo, R.id.textdes));
        assertEquals(View.GONE, visibility(solo, R.id.coverimg));
        assertEquals(View.GONE, visibility(solo, R.id.gift));
        assertEquals(3, imageWidth(solo, R.id.iconnat));
        assertEquals("market://details?id=com.solo", clickOpens(solo));

        // true builds the wide variant, which shows the description and the cover image.
        View wide = activity.buildSoloCard(true);
        assertEquals("Solo game", text(wide, R.id.textdes));
        assertEquals(View.VISIBLE, visibility(wide, R.id.textdes));
        assertEquals(5, imageWidth(wide, R.id.coverimg));

        // Adding an fb ad to the loader's fb manager makes it preferred over the solo ad.
        loader.fbAdsManager.a(fbAd());
        activity.refreshHeaderAd();
        View fb = activity.headerAdView;
        // The header is replaced, not added: the count stays one above the baseline.
        assertEquals(headers + 1, activity.getListView().getHeaderViewsCount());
        assertEquals("Fb", text(fb, R.id.textnat));
        assertEquals("Install", text(fb, R.id.installnat));
        assertEquals(View.GONE, visibility(fb, R.id.coverimg));
        assertEquals(4, imageWidth(fb, R.id.iconnat));
        // The wide fb card carries the description too.
        assertEquals("Fb game", text(activity.buildFbCard(true), R.id.textdes));
    }
}
