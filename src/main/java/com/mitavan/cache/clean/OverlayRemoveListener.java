/*
 * Removes the temporary view that overlayRevealClean added to the decor view's overlay once the
 * whole animation set ends. An Animator reports end after cancel as well, so cancelling also
 * removes it.
 */
package com.mitavan.cache.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroupOverlay;

class OverlayRemoveListener extends AnimatorListenerAdapter
{
	final CleanTask				owner;
	final ViewGroupOverlay	overlay;
	final View ov;

	OverlayRemoveListener(CleanTask owner, ViewGroupOverlay overlay, View ov)
	{
		this.owner = owner;
		this.overlay = overlay;
		this.ov = ov;
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		overlay.remove(ov);
	}
}
