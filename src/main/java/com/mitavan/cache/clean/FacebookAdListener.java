/*
 * Reacts to only one ad callback, b(ad), by switching the activity to the small gift. The flag is
 * set first, even when no image exists. If fbGiftImage is present, it loses its animation and
 * takes the current theme's gift2Icon, and any exception from those view calls is swallowed.
 */
package com.mitavan.cache.clean;

class FacebookAdListener implements com.garnonix.ads.i {

	final main activity;

	FacebookAdListener(final main activity)
	{
		this.activity=activity;
	}

	@Override
	public void a(final com.garnonix.ads.a_2 ad, final com.garnonix.ads.h info) {
	}

	@Override
	public void a(final com.garnonix.ads.a_2 ad) {
	}

	@Override
	public void b(final com.garnonix.ads.a_2 ad) {
		activity.useSmallGift=true;
		if(activity.fbGiftImage!=null){
			try{
				activity.fbGiftImage.setAnimation(null);
				activity.fbGiftImage.setImageResource(activity.currentTheme.gift2Icon);
			}catch(final Exception e)
			{

			}
		}
	}

	@Override
	public void c(final com.garnonix.ads.a_2 ad) {
	}

}
