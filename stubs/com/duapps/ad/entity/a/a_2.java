// Stand-in for one ad of the Baidu (DU) ad SDK's native-ads list: title, icon and image URLs and the
// call to action. No ad network, so only code that builds one by hand has any.
package com.duapps.ad.entity.a;

import android.view.View;

public class a_2 {
    private final String title;
    private final String iconUrl;
    private final String imageUrl;
    private final String callToAction;

    public a_2(String title, String iconUrl, String imageUrl, String callToAction) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.callToAction = callToAction;
    }

    public String k() {
        return title;
    }

    public String h() {
        return iconUrl;
    }

    public String g() {
        return imageUrl;
    }

    public String i() {
        return callToAction;
    }

    /**
     * Registers the card for clicks and impressions; with no ad network there is nothing to report.
     */
    public void a(View card) {
    }
}
