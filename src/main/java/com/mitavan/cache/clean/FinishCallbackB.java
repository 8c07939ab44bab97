package com.mitavan.cache.clean;

/**
 * Finish hook CleanTask passes on the API 21+ path. Its body matches the pre-21 hook.
 */
class FinishCallbackB extends FinishCallback
{
	final CleanTask owner;

	FinishCallbackB(CleanTask owner)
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
