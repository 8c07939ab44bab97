package com.dorlelor.adsdk.utils;

public class UrlUtils {
    private static final String MARKET_DETAILS = "market://details?id=";
    private static final String WEB_DETAILS = "://play.google.com/store/apps/details?id=";

    /**
     * True for market:// URLs and http(s) play.google.com/store/apps/details?id= URLs.
     */
    public static boolean isMarketUrl(String url) {
        return url != null && (url.startsWith("market://") || webIdStart(url) != -1);
    }

    /**
     * A web store URL becomes market://details?id=... keeping the rest of its query; any other URL
     * is returned unchanged.
     */
    public static String toMarketUrl(String url) {
        int idStart = url == null ? -1 : webIdStart(url);
        return idStart == -1 ? url : MARKET_DETAILS + url.substring(idStart);
    }

    public static String getMarketUrl(String packageName) {
        return MARKET_DETAILS + packageName;
    }

    /**
     * Index just past "id=" of a web store URL, or -1.
     */
    private static int webIdStart(String url) {
        // Each scheme yields its own prefix length, so the substring starts right after id= for
        // both http and https links.
        for (String scheme : new String[] {"https", "http"}) {
            if (url.startsWith(scheme + WEB_DETAILS)) {
                return (scheme + WEB_DETAILS).length();
            }
        }
        return -1;
    }
}
