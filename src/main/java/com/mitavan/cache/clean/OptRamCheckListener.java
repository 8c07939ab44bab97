/*
 * Saves the RAM option toggle under the "optram" preference, which CleanTask reads, and starts the
 * activity's load task only when the option is switched on.
 */
package com.mitavan.cache.clean;

import android.widget.CompoundButton;

class OptRamCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final main owner;

	OptRamCheckListener(main owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		owner.prefs.edit().putBoolean("optram", isChecked).commit();
		if(isChecked) owner.startLoadTask();
	}
};
