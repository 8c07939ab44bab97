// Stand-in for the Baidu (DU) ad SDK's interstitial. No ad network: it never loads, so the listener
// is never called and b() shows nothing.
package com.duapps.ad;

public class j {
    private q listener;

    /**
     * Sets the listener that would hear about loading, showing, clicks and failures.
     */
    public void a(q listener) {
        this.listener = listener;
    }

    /**
     * Shows the interstitial if one were loaded.
     */
    public void b() {
    }
}
