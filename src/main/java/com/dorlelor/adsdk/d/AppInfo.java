/*
 * Wraps one app entry parsed from a JSON object: a link, a package name, a flag and an interval
 * string, with a fallback for a missing interval.
 */
package com.dorlelor.adsdk.d;

import android.text.TextUtils;

import org.json.JSONObject;

public class AppInfo {
    private String appLink;
    private String packageName;
    private String flag;
    private String interval;

    public AppInfo() {

    }

    public AppInfo(Object appInfo) {
        // The argument must be a JSONObject or the cast throws; optString yields "" for absent
        // keys.
        JSONObject obj = (JSONObject) appInfo;
        appLink = obj.optString("app_link");
        packageName = obj.optString("packageName");
        flag = obj.optString("f");
        interval = obj.optString("g");
    }

    public String getInterval() {
        // A missing or empty "g" falls back to "14400000", which is stored back so later calls
        // return it.
        if (TextUtils.isEmpty(interval)) {
            interval = "14400000";
        }
        return interval;
    }

    public boolean isFlagSet() {
        // Only the exact string "1" counts as set.
        return "1".equals(flag);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppLink() {
        return appLink;
    }

}
