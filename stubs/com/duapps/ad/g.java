// Stand-in for the Baidu (DU) ad SDK's single native ad: title, icon URL and call to action. No ad
// network, so only code that builds one by hand has any.
package com.duapps.ad;

import android.view.View;

public class g {
    private final String title;
    private final String iconUrl;
    private final String callToAction;

    public g(String title, String iconUrl, String callToAction) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.callToAction = callToAction;
    }

    public String e() {
        return title;
    }

    public String g() {
        return iconUrl;
    }

    public String j() {
        return callToAction;
    }

    /**
     * Registers the card for clicks and impressions; with no ad network there is nothing to report.
     */
    public void a(View card) {
    }
}
