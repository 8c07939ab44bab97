/*
 * Listens for ad events and swaps a gift ImageView to the theme's gift2Icon with its animation
 * cleared, both when an ad loads and when it is closed. Only the load path also commits
 * showcover=true to the setting preferences. Ready and error events do nothing.
 */
package com.mitavan.cache.clean;

import android.content.Context;
import android.widget.ImageView;

class PingStartAdListener implements com.dorlelor.adsdk.c.AdEventListener {

    final ImageView imageView;
    final main activity;

    PingStartAdListener(final main activity, final ImageView imageView)
    {
        this.activity=activity;
        this.imageView=imageView;
    }

    @Override
    public void onAdReady(final com.dorlelor.adsdk.AdRequest ad, final com.dorlelor.adsdk.d.NativeAd2 info) {

    }

    @Override
    public void onLoaded() {
        // The flag is set before the try, so it holds even if the view or preference calls below
        // throw.
        activity.useSmallGift=true;
        try{
            imageView.setAnimation(null);
            // commit writes "showcover" synchronously before the image is swapped. onClosed()
            // swaps the image without saving.
            activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("showcover",true).commit();
            imageView.setImageResource(activity.currentTheme.gift2Icon);
        }catch(final Exception e)
        {

        }
    }

    @Override
    public void onError(final String message) {

    }

    @Override
    public void onClosed() {
        // The same swap as onLoaded, so the gift ends up small however the ad ends.
        activity.useSmallGift=true;
        try{
            imageView.setAnimation(null);
            imageView.setImageResource(activity.currentTheme.gift2Icon);
        }catch(final Exception e)
        {

        }
    }
}
