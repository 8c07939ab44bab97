/*
 * Holds one native ad parsed from JSON and carries out its click and impression handling.
 * performClick picks a path from the "jump" and "redirect" fields. The paths are: open a market
 * URL directly; resolve the click URL through RedirectLoader, with the result handled by
 * RedirectListener; open the package's market page while loading the click URL with no callback;
 * or open the click URL in a browser. The AdClickListener is told once a target opens, except on
 * the package-market path. Click tracking URLs are pinged after any path, and impressions are
 * pinged separately by trackImpressions.
 */
package com.dorlelor.adsdk.d;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorlelor.adsdk.AdClickListener;
import com.dorlelor.adsdk.a.ServiceTimingPrefs;
import com.dorlelor.adsdk.tracking.UrlPinger;
import com.dorlelor.adsdk.utils.BrowserLauncher;
import com.dorlelor.adsdk.utils.Logger;
import com.dorlelor.adsdk.utils.RedirectLoader;
import com.dorlelor.adsdk.utils.UrlUtils;
import com.dorlelor.adsdk.utils.VolleyHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAd2 {

    public static final String TAG = Logger.getTag(NativeAd2.class);
    /**
     * Set to the application context by the JSON constructor and replaced on each performClick; it
     * stays null after the no-arg constructor until performClick runs.
     */
    Context context;
    private String title;
    private String description;
    private String clickUrl;
    private String iconUrl;
    private String coverImageUrl;
    private String callToAction;
    private String packageName;
    /**
     * Left null when the JSON array is missing or empty, as is impressionTrackUrls.
     */
    private String[] clickTrackUrls;
    private String[] impressionTrackUrls;
    private int jumpType;
    private int redirectType;

    private AdClickListener listener;

    public NativeAd2() {
        // Do nothing
    }

    public NativeAd2(JSONObject obj, Context context) {
        this.context = context.getApplicationContext();
        title = obj.optString("title");
        description = obj.optString("description");
        clickUrl = obj.optString("click_url");
        iconUrl = obj.optString("icon_url");
        packageName = obj.optString("packagename");
        coverImageUrl = obj.optString("coverimage_url");
        callToAction = obj.optString("calltoaction");
        // Missing "jump" or "redirect" values default to 1, which selects the redirect branch in
        // performClick.
        jumpType = obj.optInt("jump", 1);
        redirectType = obj.optInt("redirect", 1);
        JSONArray clickTrackUrlArray = obj.optJSONArray("click_track_url");
        if (clickTrackUrlArray != null && clickTrackUrlArray.length() > 0) {
            clickTrackUrls = new String[clickTrackUrlArray.length()];
            for (int i = 0; i < clickTrackUrlArray.length(); i++) {
                clickTrackUrls[i] = clickTrackUrlArray.optString(i);
            }
        }

        JSONArray impressionTrackArray = obj.optJSONArray("impression_track_url");
        if (impressionTrackArray != null && impressionTrackArray.length() > 0) {
            impressionTrackUrls = new String[impressionTrackArray.length()];
            for (int i = 0; i < impressionTrackArray.length(); i++) {
                impressionTrackUrls[i] = impressionTrackArray.optString(i);
            }
        }
    }

    void openUrl(String url) {
        // UrlUtils.toMarketUrl converts the url before launch, and the listener is told after the
        // launch call.
        BrowserLauncher.launchUrl(context, UrlUtils.toMarketUrl(url));
        notifyListener();
    }

    /**
     * Does nothing when no listener was given.
     */
    final void notifyListener() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public String getCallToAction() {
        if (TextUtils.isEmpty(callToAction)) {
            // A missing or empty label falls back to "GO", which is cached in the field.
            callToAction = "GO";
        }
        return callToAction;
    }

    public void performClick(Context context, AdClickListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Example: jump 1, redirect 1 and a non-market click_url start a redirect load bounded by
        // getAdTimeout, and the open happens later from RedirectListener.
        if (jumpType == 1) {
            if (redirectType == 1) {
                if (UrlUtils.isMarketUrl(clickUrl)) {
                    openUrl(clickUrl);
                } else {
                    // RedirectListener holds this ad weakly, so if the ad is collected before the
                    // result arrives, nothing opens and the listener is not told.
                    RedirectLoader.getInstance().loadRedirect(this.context, clickUrl, new RedirectListener(this), ServiceTimingPrefs.getAdTimeout(this.context));
                    Logger.logInfo(TAG, "doRedirect");
                }
            } else {
                // Opens the market page for packageName first, then loads clickUrl with no
                // callback and -1 as the limit; the listener is not notified on this path.
                BrowserLauncher.launchUrl(this.context, UrlUtils.getMarketUrl(packageName));
                RedirectLoader.getInstance().loadRedirect(this.context, clickUrl, null, -1L);
                Logger.logInfo(TAG, "postAppUrl");
            }
        } else { // open url
            BrowserLauncher.openInBrowser(this.context, clickUrl);
            notifyListener();
            Logger.logInfo(TAG, "openBrowser");
        }
        // Runs right after the open or redirect request on every path, not after the redirect
        // result arrives.
        UrlPinger.sendPings(clickTrackUrls, this.context);
    }

    /**
     * Uses the stored context, so it needs the JSON constructor or an earlier performClick.
     */
    public void loadIcon(ImageView imageView) {
        VolleyHelper.loadImage(context, imageView, iconUrl);
    }

    public String getTitle() {
        return title;
    }

    public void loadCoverImage(ImageView imageView) {
        VolleyHelper.loadImage(context, imageView, coverImageUrl);
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    public void trackImpressions() {
        // Callers decide when the ad counts as shown and call this then.
        UrlPinger.sendPings(impressionTrackUrls,context);
    }
}
