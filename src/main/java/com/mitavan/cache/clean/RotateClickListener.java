/*
 * On click, unless progress is showing, spins the given icon one full turn about its own center
 * over 600 ms, slowing toward the end. RotateAnimationListener is attached to react to that
 * animation.
 */
package com.mitavan.cache.clean;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

class RotateClickListener implements View.OnClickListener
{
	final main		owner;
	final ImageView	icon;

	RotateClickListener(main owner, ImageView icon)
	{
		this.owner = owner;
		this.icon = icon;
	}

	@Override
	public void onClick(View v)
	{
		if(!owner.isProgressVisible())
		{
			Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setDuration(600);
			rotate.setInterpolator(new DecelerateInterpolator());
			icon.startAnimation(rotate);
			rotate.setAnimationListener(new RotateAnimationListener(this));
		}
	}
};
