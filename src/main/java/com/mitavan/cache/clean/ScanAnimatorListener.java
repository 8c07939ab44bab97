package com.mitavan.cache.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Runs the start action, hides the data view and shows the result when the animation begins. The
 * optional end action runs when the animation ends.
 */
class ScanAnimatorListener extends AnimatorListenerAdapter {
    final CleanTask panel;
    final Callback startAction;
    final FinishCallback endAction;

    ScanAnimatorListener(CleanTask panel, Callback action, FinishCallback endAction) {
        this.panel = panel;
        this.startAction = action;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        startAction.onDone();
        panel.owner.findViewById(R.id.datas).setVisibility(View.GONE);
        panel.showResult();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (endAction != null)
            endAction.onFinish();
    }
}
