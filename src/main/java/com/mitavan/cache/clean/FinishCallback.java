/*
 * Base finish hook whose onFinish does nothing; subclasses override it.
 */
package com.mitavan.cache.clean;

class FinishCallback
{
	void onFinish()
	{
	}
}
