/*
 * Handles the fade that CircularRevealListener starts on overlay2's parent. When the fade starts,
 * it fires the done callback, hides the datas view and fills in the result screen through
 * CleanTask.showResult. When the fade ends, it hides both overlay views and runs the finish
 * callback if one was given.
 */
package com.mitavan.cache.clean;

import android.view.View;

/**
 * Ends the pre-21 sequence; datas is hidden in both onAnimationStart and onAnimationEnd, whichever runs.
 */
class AlphaAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final CircularRevealListener	owner;

	AlphaAnimatorListener(CircularRevealListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animator)
	{
		owner.callback.onDone();
		// The chain runs from this listener to CircularRevealListener, then CleanTask, then the
		// main activity, which owns the views.
		owner.owner.owner.findViewById(R.id.datas).setVisibility(View.GONE);
		// Because the result is built as the fade begins, it is already in place while the overlay
		// is still fading out.
		owner.owner.showResult();
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animator)
	{
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator)
	{
		owner.owner.owner.findViewById(R.id.datas).setVisibility(View.GONE);
		owner.owner.owner.findViewById(R.id.overlaylayout).setVisibility(View.INVISIBLE);
		owner.owner.owner.findViewById(R.id.overlay2).setVisibility(View.INVISIBLE);
		// On this path the finish callback may be null, and then only the views are hidden.
		if(owner.finishCallback != null)
		{
			owner.finishCallback.onFinish();
		}
	}
}
