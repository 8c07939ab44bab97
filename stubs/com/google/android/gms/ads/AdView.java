// Stand-in for Google Mobile Ads' banner AdView: an empty FrameLayout; no ad network, so it shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real AdView pauses and resumes ad refreshing.
     */
    public void pause() {
    }

    public void resume() {
    }
}
