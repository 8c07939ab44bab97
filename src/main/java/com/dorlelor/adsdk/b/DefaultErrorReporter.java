/*
 * Singleton ErrorReporter that sends each reported exception to Logger, substituting "tag_default"
 * when the tag is null or empty.
 */
package com.dorlelor.adsdk.b;

import android.text.TextUtils;

import com.dorlelor.adsdk.utils.Logger;

public class DefaultErrorReporter implements ErrorReporter {

    private static DefaultErrorReporter instance;

    private DefaultErrorReporter() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static DefaultErrorReporter getInstance() {
        if (instance == null) {
            instance = new DefaultErrorReporter();
        }
        return instance;
    }

    @Override
    public void report(Exception exception, String tag) {
        Logger.logException(exception, TextUtils.isEmpty(tag) ? "tag_default" : tag);
    }
}
