/*
 * Touch listener that only logs each event and returns false, so the touch is not consumed and the
 * view's normal handling still runs.
 */
package com.mitavan.cache.clean;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TouchLogListener implements View.OnTouchListener{

    final main activity;

    TouchLogListener(final main activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        Log.d("aaa","ontouch");
        return false;
    }

}
