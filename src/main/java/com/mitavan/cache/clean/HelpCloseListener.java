/*
 * Click handler for the help screen's close button: it finishes that activity, then sets the two
 * animation resources as the exit transition, which overridePendingTransition applies only when
 * called right after finish.
 */
package com.mitavan.cache.clean;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
    final help activity;

    HelpCloseListener(help parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.dialogshake, R.anim.zoomout);
    }
}
