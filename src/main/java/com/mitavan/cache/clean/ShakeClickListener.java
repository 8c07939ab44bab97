/*
 * On click, unless progress is showing, plays the shake animation resource on the rescanlmage view
 * and attaches ShakeAnimationListener to that animation.
 */
package com.mitavan.cache.clean;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShakeClickListener implements View.OnClickListener
{
	final main owner;

	ShakeClickListener(main owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if(!owner.isProgressVisible())
		{
			Animation shake = AnimationUtils.loadAnimation(owner, R.anim.shake);
			shake.setAnimationListener(new ShakeAnimationListener(this));
			owner.findViewById(R.id.rescanlmage).startAnimation(shake);
		}
	}
};
