// Stand-in for com.dorlelor.adsdk.AdRequest, the ad SDK's request type handed to
// AdEventListener.onAdReady; there is no ad server, so it carries nothing.
package com.dorlelor.adsdk;

public class AdRequest {
}
