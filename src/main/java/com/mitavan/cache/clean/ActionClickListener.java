/*
 * Toggles the owning activity's style icon when clicked, unless its progress indicator is showing.
 */
package com.mitavan.cache.clean;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
	final main	owner;

	ActionClickListener(main owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if(!owner.isProgressVisible()) owner.toggleStyleIcon();
	}
};
