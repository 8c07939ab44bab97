/*
 * Turns one package's size report from the package manager's stats callback into an AppCacheInfo
 * entry in the owning activity's appCacheItems. Along the way it adds timing counters on the
 * activity and posts a ScanProgressUpdater to uiHandler at most once every 50 ms. Its finally
 * block counts down statsLatch once for each callback that reaches the try, including early
 * returns and exceptions.
 */
package com.mitavan.cache.clean;

import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;

class CacheSizeObserver extends
		android.content.pm.IPackageStatsObserver.Stub {
	Drawable icon;

	final main owner;
	String packageName;
	PackageInfo packageInfo;
	String label;

	public CacheSizeObserver(main activity, String label,
			PackageInfo packageInfo, String packageName) {
		this.owner = activity;
		this.label = label;
		this.packageInfo = packageInfo;
		this.packageName = packageName;
	}
	
	@Override
	public void onGetStatsCompleted(PackageStats data, boolean succeeded) {
		if(Thread.currentThread().getPriority()!=Thread.MAX_PRIORITY)
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		try{
		// The scanning app's own package is skipped, and the finally block still counts down the
		// latch.
		if (owner.getPackageName().equals(packageName))
			return;
		owner.statsCount++;
		owner.lastStatsTime=System.currentTimeMillis();
		long time = System.currentTimeMillis();
		label = owner.labelCache
				.getLabel(packageName, packageInfo);
		owner.statsTimeTotal += System.currentTimeMillis() - time;
		// throttle progress updates to one per 50 ms
		if (System.currentTimeMillis() - owner.lastProgressTime > 50) {
			owner.lastProgressTime = System
					.currentTimeMillis();
			owner.uiHandler
					.post(new ScanProgressUpdater(
							this));
		}
		if(owner.statsDisabled)
			return;
		long cacheSize = data.cacheSize;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Example: on API 17 and later, a reported 20000 bytes is at most 29 * 1024 = 29696,
			// so it becomes 0 and the package is not added.
			if (cacheSize <= 29 * 1024) {
				cacheSize = 0;
			}
		}
		if (cacheSize > 0) {
			time = System.currentTimeMillis();
			icon = packageInfo.applicationInfo
					.loadIcon(owner.getPackageManager());
			owner.iconLoadTime += System
					.currentTimeMillis() - time;
			long before = System.currentTimeMillis();
			// main.buildDisplayList reads this list under the same lock.
			synchronized (owner.appCacheItems) {
				owner.syncTime += System
						.currentTimeMillis()
						- before;
				owner.appCacheItems
						.add(new AppCacheInfo(owner,
								packageName, cacheSize,
								icon, label,
								packageInfo.applicationInfo));
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			owner.statsLatch.countDown();
		}
	}
}
