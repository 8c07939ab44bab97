package com.mitavan.cache.clean;

import android.view.View;

/**
 * Ends the pre-21 sequence; datas is hidden in both a() and c(), whichever runs.
 */
class AlphaAnimatorListener implements com.a.a.b
{
	final CircularRevealListener	owner;

	AlphaAnimatorListener(CircularRevealListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void a(com.a.a.a animator)
	{
		// The callback runs before the results are built.
		owner.callback.onDone();
		owner.owner.owner.findViewById(R.id.datas).setVisibility(View.GONE);
		owner.owner.showResult();
	}

	@Override
	public void b(com.a.a.a animator)
	{
	}

	@Override
	public void c(com.a.a.a animator)
	{
		owner.owner.owner.findViewById(R.id.datas).setVisibility(View.GONE);
		owner.owner.owner.findViewById(R.id.overlaylayout).setVisibility(View.INVISIBLE);
		owner.owner.owner.findViewById(R.id.overlay2).setVisibility(View.INVISIBLE);
		// A null finishCallback is skipped, so callers may omit it.
		if(owner.finishCallback != null)
		{
			owner.finishCallback.onFinish();
		}
	}
}
