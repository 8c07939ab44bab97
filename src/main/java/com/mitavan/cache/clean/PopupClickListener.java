/*
 * Click handler that shows the stored PopupWindow as a drop-down anchored to whichever view
 * received the click, so the popup appears beneath that view.
 */
package com.mitavan.cache.clean;

import android.view.View;
import android.widget.PopupWindow;

class PopupClickListener
        implements View.OnClickListener {
    final PopupWindow popupWindow;
    final main activity;

    PopupClickListener(main mainActivity, PopupWindow window) {
        this.activity = mainActivity;
        this.popupWindow = window;
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.showAsDropDown(view);
    }
}
