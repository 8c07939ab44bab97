// Stand-in for the Baidu (DU) ad SDK's interstitial listener.
package com.duapps.ad;

public interface q {
    /** The ad was received. */
    void a();

    /** The ad is presented. */
    void b();

    /** Another ad event; the app's listeners do nothing with it. */
    void c();

    /** The ad was clicked. */
    void d();

    /** Loading failed with the given error code. */
    void a(int errorCode);
}
