package com.mitavan.cache.clean;

import android.view.View;

/**
 * Passes a fixed package name to openMoreApps when clicked.
 */
class OpenAppClickListener implements View.OnClickListener
{
	final CleanTask owner;

	OpenAppClickListener(CleanTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.owner.openMoreApps("bazinga.flappyninja");
	}
}
