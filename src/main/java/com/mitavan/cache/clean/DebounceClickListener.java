/*
 * Starts a cache clean on click unless progress is showing or less than 1000 ms have passed since
 * the last accepted click. A click at 5800 ms after one accepted at 5000 ms is ignored.
 */
package com.mitavan.cache.clean;

import android.util.Log;
import android.view.View;

class DebounceClickListener implements View.OnClickListener
{
	final main	owner;

	DebounceClickListener(main owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if(!owner.isProgressVisible() && System.currentTimeMillis() - owner.lastCleanClickTime > 1000)
		{
			owner.lastCleanClickTime = System.currentTimeMillis();
			Log.d("aaa", "t0");

			owner.cleanCache(owner);
		}
	}
};
