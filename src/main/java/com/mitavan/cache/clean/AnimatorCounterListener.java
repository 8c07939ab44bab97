/*
 * Adds one to the owning CleanTask's updateCount on each frame of the animation it is attached to,
 * which is the color animation in overlayRevealClean.
 */
package com.mitavan.cache.clean;

import android.animation.ValueAnimator;

class AnimatorCounterListener implements ValueAnimator.AnimatorUpdateListener
{
	final CleanTask owner;

	AnimatorCounterListener(CleanTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		owner.updateCount++;
	}
}
