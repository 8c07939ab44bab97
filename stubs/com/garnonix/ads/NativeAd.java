// Stand-in for the fb-style ad SDK's native ad: texts, icon and cover images, and a registered card
// whose clicks go to the listener. No ad network, so only code that builds one by hand has any.
package com.garnonix.ads;

import android.view.View;
import android.widget.ImageView;

import com.dorlelor.adsdk.utils.VolleyHelper;

public class NativeAd implements a_2 {

    /**
     * An ad image, known by its URL.
     */
    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String a() {
            return url;
        }
    }

    private final String title;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Image cover;
    private i listener;

    public NativeAd(String title, String body, String callToAction, Image icon, Image cover) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.cover = cover;
    }

    /**
     * Loads the image into the view through the app's Volley loader; no image or URL leaves the view
     * as it is.
     */
    public static void a(Image image, ImageView view) {
        if (image != null && view != null) {
            VolleyHelper.loadImage(view.getContext(), view, image.a());
        }
    }

    public String g() {
        return title;
    }

    public String h() {
        return body;
    }

    public String i() {
        return callToAction;
    }

    public Image e() {
        return icon;
    }

    public Image f() {
        return cover;
    }

    /**
     * Registers the card: a click on it is reported to the listener.
     */
    public void a(View card) {
        card.setOnClickListener(v -> {
            if (listener != null) {
                listener.b(this);
            }
        });
    }

    public void a(i listener) {
        this.listener = listener;
    }
}
