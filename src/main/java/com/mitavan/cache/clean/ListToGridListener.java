/*
 * When the animation it listens to ends, switches the activity to grid mode. It hides the list,
 * shows the grid container, starts the grid's layout animation and saves style 1.
 */
package com.mitavan.cache.clean;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

class ListToGridListener implements Animation.AnimationListener {
    final main activity;

    ListToGridListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        activity.viewStyle = 1;
        Toast.makeText(activity, R.string.showg, Toast.LENGTH_SHORT).show();
        activity.getListView().setVisibility(View.GONE);
        activity.findViewById(R.id.gridcontainer).setVisibility(View.VISIBLE);
        // The grid's layout animation is started only after setupGridAnimation has run and the
        // container is visible.
        activity.setupGridAnimation();
        activity.gridView.startLayoutAnimation();
        activity.showNativeAd();
        activity.updateDatasBackground();

        activity.prefsEditor.putInt("style", activity.viewStyle);
        activity.prefsEditor.commit();
    }
}
