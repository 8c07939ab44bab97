/*
 * Animator callbacks for a CleanTask. When the animation starts, it runs startAction, hides the
 * data view and shows the task's result. When the animation ends, it runs endAction if that is not
 * null; startAction must be non-null.
 */
package com.mitavan.cache.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ScanAnimatorListener extends AnimatorListenerAdapter {
    final CleanTask task;
    final Callback startAction;
    final FinishCallback endAction;

    ScanAnimatorListener(CleanTask task, Callback startAction, FinishCallback endAction) {
        this.task = task;
        this.startAction = startAction;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        startAction.onDone();
        task.owner.findViewById(R.id.datas).setVisibility(View.GONE);
        task.showResult();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (endAction != null)
            endAction.onFinish();
    }
}
