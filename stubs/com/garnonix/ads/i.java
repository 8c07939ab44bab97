// Stand-in for the fb-style ad SDK's ad listener.
package com.garnonix.ads;

public interface i {
    /** Loading the ad failed. */
    void a(a_2 ad, h error);

    /** An ad event the app's listener does nothing with. */
    void a(a_2 ad);

    /** The ad's card was clicked. */
    void b(a_2 ad);

    /** Another ad event the app's listener does nothing with. */
    void c(a_2 ad);
}
