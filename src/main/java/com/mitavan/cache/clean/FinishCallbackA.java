package com.mitavan.cache.clean;

/**
 * Finish hook CleanTask passes on the pre-21 path. It runs the empty base call, then one method on
 * the activity.
 */
class FinishCallbackA extends FinishCallback
{
	final CleanTask owner;

	FinishCallbackA(CleanTask owner)
	{
		this.owner = owner;
	}

	@Override
	void onFinish()
	{
		super.onFinish();
		owner.owner.showFinalBaiduAd();
	}
}
