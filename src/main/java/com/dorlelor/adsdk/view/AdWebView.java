/*
 * Adds no behaviour of its own; it only forwards the Context to WebView.
 */
package com.dorlelor.adsdk.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The off-screen WebView that RedirectLoader uses to follow redirect URLs.
 */
public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
