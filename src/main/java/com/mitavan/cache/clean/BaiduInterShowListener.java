/*
 * Listener of the same interface used for the showing step: a() calls b() on the activity's
 * interstitial object, sets interstitialShown and reports a show event. d() and a(int) report
 * click and fail, while b() and c() are empty.
 */
package com.mitavan.cache.clean;

class BaiduInterShowListener implements com.duapps.ad.q {

	final main activity;

	BaiduInterShowListener(final main activity)
	{
		this.activity=activity;
	}

	@Override
	public void a() {
		activity.baiduInterstitial.b();
		activity.interstitialShown = true;
		activity.trackEvent( "baidu inter ad", "show", "");
	}

	@Override
	public void b() {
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
		activity.trackEvent( "baidu inter ad", "fail", "");
	}

}
