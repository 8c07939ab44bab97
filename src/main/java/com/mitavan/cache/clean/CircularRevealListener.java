/*
 * Joins the library circular reveal started by CleanTask.circularRevealClean to a fade. When the
 * reveal ends, it fades overlay2's parent from opaque to transparent over 500 ms. It then hands
 * itself to AlphaAnimatorListener, which reads the owner and both callbacks stored here.
 */
package com.mitavan.cache.clean;

/**
 * Listens to the pre-21 reveal and, in onAnimationEnd(), starts the fade that leads to the result.
 */
class CircularRevealListener implements io.codetail.animation.SupportAnimator.AnimatorListener
{
	final CleanTask		owner;
	final Callback		callback;
	final FinishCallback	finishCallback;

	CircularRevealListener(CleanTask owner, Callback callback, FinishCallback finishCallback)
	{
		this.owner = owner;
		this.callback = callback;
		this.finishCallback = finishCallback;
	}

	@Override
	public void onAnimationStart()
	{
	}

	@Override
	public void onAnimationEnd()
	{
		// The nineoldandroids ObjectAnimator animates the parent's "alpha" property by name, so
		// the parent view fades as a whole.
		com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(owner.owner.findViewById(R.id.overlay2).getParent(), "alpha", 1F, 0F);
		animator.setDuration(500);
		animator.addListener(new AlphaAnimatorListener(this));
		animator.start();
	}

	@Override
	public void onAnimationCancel()
	{
	}

	@Override
	public void onAnimationRepeat()
	{
	}
}
