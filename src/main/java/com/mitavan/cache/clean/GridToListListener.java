/*
 * When the animation it listens to ends, switches the activity to list mode. It hides the grid
 * container, refreshes the list adapter if one exists, shows the list and saves the style.
 */
package com.mitavan.cache.clean;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

class GridToListListener implements Animation.AnimationListener {
    final main activity;

    GridToListListener(final main activity) {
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
        // Set first, so every activity method called below already sees style 0.
        activity.viewStyle = 0;
        activity.findViewById(R.id.gridcontainer).setVisibility(View.GONE);
        Toast.makeText(activity, R.string.showl, Toast.LENGTH_SHORT).show();
        activity.setupListAnimation();
        if (activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
        activity.showNativeAd();
        activity.getListView().setVisibility(View.VISIBLE);
        activity.updateDatasBackground();
        // commit writes synchronously, so the saved "style" matches viewStyle once this returns.
        activity.prefsEditor.putInt("style", activity.viewStyle);
        activity.prefsEditor.commit();
    }
}
