// Stand-in for the ad SDK's image loader: hands the URL on to the app's Volley image loader.
package com.garnonix.ads.internal.icons;

import android.widget.ImageView;

import com.dorlelor.adsdk.utils.VolleyHelper;

public class ImageLoader {
    private final ImageView view;

    public ImageLoader(ImageView view) {
        this.view = view;
    }

    public void load(String url) {
        VolleyHelper.loadImage(view.getContext(), view, url);
    }
}
