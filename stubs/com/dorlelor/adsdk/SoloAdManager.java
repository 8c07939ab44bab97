// Stand-in for the ad SDK's solo-ad manager. There is no ad server: its ads
// are the NativeAd2 objects added to the live list that getAds() returns.
package com.dorlelor.adsdk;

import android.content.Context;
import android.view.View;

import com.dorlelor.adsdk.c.AdEventListener;
import com.dorlelor.adsdk.d.NativeAd2;

import java.util.ArrayList;

public class SoloAdManager {
    private final ArrayList<NativeAd2> ads = new ArrayList<>();
    private AdEventListener listener;

    /**
     * The context is taken to match the real manager; clicks use the card's own context.
     */
    public SoloAdManager(Context context) {
    }

    /**
     * Registers the card for the ad: a click runs the ad's performClick, and its impressions are
     * tracked once now. A null ad or card registers nothing.
     */
    public void registerView(final NativeAd2 ad, View card) {
        if (ad == null || card == null) {
            return;
        }
        card.setOnClickListener(v -> ad.performClick(v.getContext(), null));
        ad.trackImpressions();
    }

    /**
     * Registers the card for this manager's first ad, if any.
     */
    public void registerView(View card) {
        registerView(ads.isEmpty() ? null : ads.get(0), card);
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The live list, so ads added to it are the ones this manager serves.
     */
    public ArrayList<NativeAd2> getAds() {
        return ads;
    }
}
