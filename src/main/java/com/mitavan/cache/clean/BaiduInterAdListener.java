/*
 * Relays callbacks from an ad object to the main activity: the no-argument a() sets the activity's
 * ready flag, logs, and reports a load event. b(), d() and a(int) only report present, click and
 * fail events, and c() does nothing.
 */
package com.mitavan.cache.clean;

import android.util.Log;

class BaiduInterAdListener implements com.duapps.ad.q {

	final main activity;

	BaiduInterAdListener(final main activity)
	{
		this.activity=activity;
	}

	@Override
	public void a() {
		this.activity.baiduInterReady=true;
		Log.d("aaa ","baidu inter onAdReceive");
		activity.trackEvent( "baidu inter ad", "loaded", "");
	}

	@Override
	public void b() {
		activity.trackEvent( "baidu inter ad", "present", "");
	}

	@Override
	public void c() {
	}

	@Override
	public void d() {
		activity.trackEvent( "baidu inter ad", "click", "");
	}

	@Override
	public void a(final int errorCode) {
		Log.d("aaa ","baidu inter error"+errorCode);
		activity.trackEvent( "baidu inter ad", "fail", "");
	}

}
