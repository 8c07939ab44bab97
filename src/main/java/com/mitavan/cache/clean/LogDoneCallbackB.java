package com.mitavan.cache.clean;

import android.util.Log;

/**
 * Done callback for the API 21+ path that only writes a debug log entry.
 */
class LogDoneCallbackB implements Callback
{
	final CleanTask owner;

	LogDoneCallbackB(CleanTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDone()
	{
		Log.d("aaa", "t5");
	}
}
