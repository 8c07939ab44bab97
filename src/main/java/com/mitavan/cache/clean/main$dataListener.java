/*
 * Receives the completion callback for a package data removal and only writes the package name and
 * success flag to the debug log.
 */
package com.mitavan.cache.clean;

import android.content.pm.IPackageDataObserver;
import android.util.Log;

class main$dataListener extends IPackageDataObserver.Stub {

	final main owner;

	main$dataListener(main activity) {
		owner = activity;
	}

	@Override
	public void onRemoveCompleted(String packageName, boolean succeeded) {
		Log.d("p", "remove " + packageName + "succeedded" + succeeded);
	}

}
