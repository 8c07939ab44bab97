/*
 * Runs one scan of installed packages for cache sizes and updates the activity's views with the
 * result. The constructor zeroes the activity's counters. onPreExecute, on the UI thread, clears
 * the item lists, hides result panels, loads the package list and shows the progress layout.
 * doInBackground requests each package's size through a reflected package manager method, waits on
 * a latch, sorts the displayed apps and saves labels. onPostExecute refreshes the list and grid,
 * reports timings, writes the summary, stores the scan time and size in preferences, and may show
 * a promo dialog or schedule an update. State is shared through fields of the main activity.
 */
package com.mitavan.cache.clean;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Raw AsyncTask: the overrides below cast params to String[], progress values to Integer[] and the
 * result to String.
 */
class CacheScanTask extends AsyncTask{
	final main activity;
	long startTime;
	long endTime;
	/**
	 * Filled in onPreExecute, which AsyncTask runs before doInBackground, so queryPackageSizes can
	 * rely on it.
	 */
	List packages;


	CacheScanTask(main activity) {
		this.activity = activity;
		activity.statsCount = 0;
		activity.iconLoadTime = 0;
		activity.statsTimeTotal = 0;
	}
	@Override
	protected Object doInBackground(Object[] params) {
		return scanInBackground((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		this.showResult((String) result);
	}
	@Override
	protected void onProgressUpdate(Object[] values) {
		this.showProgress((Integer[]) values);
	}

	/**
	 * Runs on the UI thread after the background scan. A failure while refreshing the views is
	 * logged and does not stop the later steps.
	 */
	protected void showResult(final String result) {
		activity.showNativeInList = false;
		try {
			activity.findViewById(R.id.datas).setVisibility(View.VISIBLE);
			activity.setTextColors(activity.currentTheme.textColor, R.id.scrollv);
			activity.refreshListData();
			activity.refreshGridData();
			if (activity.listAdapter != null) {
				activity.listAdapter.notifyDataSetChanged();
			}

			((SimpleAdapter) activity.gridView.getAdapter()).notifyDataSetChanged();

			activity.getListView().startLayoutAnimation();
			activity.gridView.startLayoutAnimation();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (activity.progressLayout != null) {
			try {
				activity.progressText.setText(activity.getText(R.string.scanning) + " 1/"
						+ activity.totalApps);
				activity.pinProgress.setProgress(1);
				activity.progressLayout.setVisibility(View.GONE);
				android.util.Log.d("aaa", "loading dismiss ");
				endTime = System.currentTimeMillis();
				android.util.Log.d("aaa", "t= " + (endTime - startTime));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The dialog is shown only when adFree is set and the progress layout exists.
			if (activity.adFree) {
				final AlertDialog.Builder dlg = new AlertDialog.Builder(
						activity);
				dlg.setMessage("AD of this app has been removed , thanks to App of the Day");
				dlg.setTitle("Congratulations!");
				dlg.setPositiveButton("OK", new DismissDialogListener(this));
				dlg.show();
			}
		}
		Tracker tracker;
		try {
			tracker = EasyTracker
					.getInstance(this.activity);
			// A report is labelled "first loading time" until reloading becomes true. That flag is
			// set only if no send here throws, so later scans report "re-loading time".
			tracker.send(MapBuilder
					.createTiming(
							this.activity.reloading ? "re-loading time"
									: "first loading time",
							Long.valueOf(endTime - startTime),
							"",
							null)
					.build());

			if (this.activity.totalCacheSize > 0) {
				// Converts bytes to megabytes, rounded to nearest. For example, 5,767,168 bytes is
				// 5.5 MB; adding 0.5 gives 6.0, which casts to 6 and is sent as 6000.
				int size = (int) ((this.activity.totalCacheSize / 1024f / 1024f) + 0.5);
				Log.d("aaa", "size=" + size);
				tracker.send(MapBuilder
						.createTiming(
								"avg size",
								Long.valueOf(size * 1000),
								"",
								null)
						.build());
			}

			this.activity.reloading = true;

		} catch (Exception e) {

		}

		Log.d("aaa", "total load icon t=" + this.activity.iconLoadTime);
		Log.d("aaa", "total load label t=" + this.activity.statsTimeTotal);
		try {
		this.updateSummary();
		}catch (Exception e) {
			e.printStackTrace();
		}

		this.activity.lastLoadTime = System.currentTimeMillis();
		// usettt is only read here. The two puts below are applied by the commit further down, and
		// together they leave showchangever278 true after every scan.
		int launchCount = this.activity.prefs.getInt("usettt", 0);

		if (launchCount == 1) {
			this.activity.prefsEditor.putBoolean("showchangever278",
					true);
		}
		if (!this.activity.prefs.getBoolean("showchangever278", false)) {
			this.activity.prefsEditor.putBoolean("showchangever278",
					true);
		}
		Log.d("p", "res=" + result);
		Log.d("aaa", "time=" + launchCount);


		// The promo dialog is considered when launchCount is 9, 19, 29 and so on. It is shown only
		// if none of the rate, opt-out or pro flags is set and store links are not hidden.
		if (launchCount % 10 == 9) {
			if (!this.activity.prefs.getBoolean(
					"rate", false)
					&& !this.activity.prefs.getBoolean(
							"notshowratedialog", false)
					&& !this.activity.prefs.getBoolean(
							"proatbegin", false)
					&& this.activity.hideStoreLinks == false
					) {
				this.activity.showPromoDialog();
			}

		}

		try{
		// NotifyUpdateThread reads keys with these names and reuses recentv when recentt is at
		// most ten seconds old.
		this.activity.prefsEditor.putLong("recentt", System.currentTimeMillis());
		this.activity.prefsEditor.putLong("recentv", this.activity.totalCacheSize);
		this.activity.prefsEditor.commit();
	}catch (Exception e) {
		e.printStackTrace();
	}

		// Scheduling happens only for an alarmInterval of -2, and any failure is ignored.
		if (this.activity.alarmInterval == (-2))
		{
			try {
				notifyAlarm.scheduleUpdateIfNeeded(this.activity);
			}catch (Exception exc) {

			}
		}
		Log.d("aaa", "all done");
	}
	@SuppressLint("NewApi")
	private void updateSummary() {
		this.activity.showNativeAd();

		if (this.activity.appsWithCache.size() == 0) {
			// no app has cache to clean
			activity.showNativeInList = true;
			this.activity.findViewById(R.id.datas).setVisibility(View.GONE);
			this.activity.findViewById(R.id.info).setVisibility(View.VISIBLE);
				this.activity.findViewById(R.id.scrollv).setVisibility(View.VISIBLE);
				this.activity.emptyText = this.activity.getText(R.string.nocacheneedclean);
			this.activity.findViewById(R.id.ramsucclayout)
					.setVisibility(View.GONE);
			this.activity.findViewById(R.id.optramlayout)
					.setVisibility(View.GONE);
			this.activity.showNativeList();

			// removeadlayout is hidden here and again in both branches below, so it ends hidden in
			// the empty state.
			if (this.activity.hideStoreLinks == false && activity.prefs.getBoolean("showmoreapps", false) == true) {
				this.activity.findViewById(R.id.removeadlayout)
						.setVisibility(View.GONE);
			}
			((ImageView) (this.activity.findViewById(R.id.clearimg)))
					.setImageResource(this.activity.currentTheme.cleanedIcon);
			this.activity.emptyState = true;
				// The promo panel and its click handler appear only inside the time window and
				// when checkNinjaInstalled returns false. Each "ecc" in the limit3 text is
				// replaced by the app name.
				if (this.activity.isInTimeWindow() && !this.activity.checkNinjaInstalled()) {
					this.activity.findViewById(R.id.removeadlayout).setVisibility(View.GONE);
					this.activity.findViewById(R.id.newapplayout2).setVisibility(View.VISIBLE);
					TextView offerText = this.activity.findViewById(R.id.offert3);
					offerText.setText(((String) this.activity.getText(R.string.limit3)).replaceAll("ecc", (String) this.activity.getText(R.string.app_name)));
					(this.activity.findViewById(R.id.gotonewapp1))
							.setOnClickListener(new OpenPromoAppListener(this));
				} else {
					this.activity.findViewById(R.id.newapplayout2).setVisibility(View.GONE);
					this.activity.findViewById(R.id.removeadlayout).setVisibility(View.GONE);
				}

		} else {

			this.activity.findViewById(R.id.datas).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.overlaylayout).setVisibility(View.INVISIBLE);
			this.activity.findViewById(R.id.info).setVisibility(View.GONE);

			// An empty therenew string selects the three-part sentence built from there1, there2
			// and there3 around the formatted size and the count.
			if ("".equals(this.activity.getText(R.string.therenew))) {
				this.activity.emptyText = (this.activity.getText(R.string.there1)
						+ " "
						+ notifyAlarm.formatSize(
								this.activity.totalCacheSize, false)
						+ " " + this.activity.getText(R.string.there2) + " "
						+ this.activity.appsWithCache.size() + " " + this.activity.getText(R.string.there3));
			} else {
				// Every "5" in therenew becomes the app count, and "9mb" becomes the colored size.
				// For example, with 3 apps, "5 apps hold 9mb" turns into "3 apps hold " followed
				// by the colored size text.
				this.activity.emptyText = ((String) this.activity
						.getText(R.string.therenew))
						.replace("5", this.activity.appsWithCache.size() + "")
						.replace(
						"9mb",
						MemoryCleaner.formatColoredText(
								this.activity.totalCacheSize,
								notifyAlarm.formatSize(
										this.activity.totalCacheSize, false)));
				// some translations keep the unit apart from the "9" placeholder
				if (((String) this.activity.emptyText).indexOf("\u0645.\u0628") != -1
						&& ((String) this.activity.emptyText).indexOf("9") != -1) {
					// Drops the separate unit marker and puts the colored size at the template's bare
					// 9, since the size text carries its own unit. The count goes in around it, so a 9
					// in the count stays.
					String[] parts = ((String) this.activity.getText(R.string.therenew))
							.replace("\u0645.\u0628", "").split("9", -1);
					for (int i = 0; i < parts.length; i++) {
						parts[i] = parts[i].replace("5", this.activity.appsWithCache.size() + "");
					}
					this.activity.emptyText = TextUtils.join(
									MemoryCleaner.formatColoredText(
											this.activity.totalCacheSize,
											notifyAlarm.formatSize(
													this.activity.totalCacheSize,
													false)), parts);
				}
			}

			((ImageView) (this.activity.findViewById(R.id.clearimg)))
					.setImageResource(this.activity.currentTheme.doneIcon);
			this.activity.emptyState = false;
		}

				// Runs in both states: the info image and layout are shown, and the
				// not-all-cleaned panel is hidden.
				this.activity.findViewById(R.id.scaninfoimage).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.scaninfolayout).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.cleannotalllayout).setVisibility(View.GONE);

			TextView textInfo = this.activity
					.findViewById(R.id.scaninfotext);
			// Only the non-empty summary goes through Html.fromHtml; the empty-state text is set
			// as it is.
			if (this.activity.appsWithCache.size() == 0) {
				textInfo.setText(this.activity.emptyText);
			} else {
				textInfo.setText(Html.fromHtml((String) this.activity.emptyText));
			}

			this.activity.findViewById(R.id.scaninfoimage).startAnimation(
					AnimationUtils.loadAnimation(this.activity.getApplication(),
							R.anim.show));
	}
	@Override
	protected  void onPreExecute() {
	// Both lists are cleared under their own locks, the same locks queryPackageSizes takes.
	synchronized(this.activity.appCacheItems) {
	this.activity.appCacheItems.clear();
		}
		this.activity.findViewById(R.id.ramsucclayout).setVisibility(View.GONE);
		this.activity.findViewById(R.id.optramlayout).setVisibility(View.GONE);
		this.activity.findViewById(R.id.memincrease).setVisibility(View.GONE);
		this.activity.findViewById(R.id.nativelayout).setVisibility(View.GONE);
		this.activity.findViewById(R.id.nativeinresult).setVisibility(View.GONE);
		this.activity.findViewById(R.id.nativec_grid).setVisibility(View.GONE);
		this.activity.findViewById(R.id.nativegrid).setVisibility(View.GONE);
		synchronized(this.activity.displayedApps) {
	this.activity.displayedApps.clear();
		}


		long t =System.currentTimeMillis();
		// The package list is read here on the UI thread. The background step then uses it to size
		// the latch and drive the queries, and totalApps becomes the progress denominator.
		this.packages = this.activity.packageManager.getInstalledPackages(0);
		Log.d("aaa", "get list t1=" + (t - System.currentTimeMillis()));

		this.activity.totalApps = packages.size();

		this.activity.findViewById(R.id.scaninfolayout).setVisibility(View.VISIBLE);
		((TextView) this.activity.findViewById(R.id.scaninfotext)).setText("");
		this.activity.findViewById(R.id.scaninfoimage).setVisibility(View.INVISIBLE);
		this.activity.findViewById(R.id.removeadlayout).setVisibility(View.GONE);
		this.activity.findViewById(R.id.newapplayout2).setVisibility(View.GONE);
		this.activity.findViewById(R.id.cleansucclayout).setVisibility(View.GONE);
		this.activity.findViewById(R.id.cleannotalllayout).setVisibility(View.GONE);

		if (this.activity.listAdapter != null) {
			this.activity.listAdapter.notifyDataSetChanged();
		}
		// Any header ad view is removed from the list before the new scan fills it.
		if (this.activity.headerAdView != null) {
			this.activity.getListView().removeHeaderView(this.activity.headerAdView);
		}
		((SimpleAdapter) this.activity.gridView.getAdapter()).notifyDataSetChanged();
		t = System.currentTimeMillis();
		// progressLayout is cached on the activity. showProgress and showResult touch the progress
		// views only when it is non-null.
		activity.progressLayout = this.activity.getProgressLayout();
		Log.d("aaa", "create loading t=" + (System.currentTimeMillis() - t));
		if (this.activity.progressLayout != null) {
			this.activity.progressText.setText(this.activity.getText(R.string.scanning) + " 1/"
					+ this.activity.totalApps);
			this.activity.pinProgress.setProgress(1);
		}

		// startTime marks when the progress layout is shown; showResult subtracts it for the
		// loading-time log and the analytics timing.
		this.startTime = System.currentTimeMillis();
		android.util.Log.d("aaa", "loading show ");
		this.activity.getProgressLayout().setVisibility(View.VISIBLE);
	}
	/**
	 * get all packages and get it's sizes
	 */
	public void queryPackageSizes() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
			synchronized(this.activity.appCacheItems) {
	this.activity.appCacheItems.clear();
			}
			final long t = System.currentTimeMillis();
			this.activity.totalCacheSize = 0;

			// The latch holds one count per package, so await returns only after that many
			// countdowns.
			this.activity.totalApps = packages.size();
			this.activity.appCacheItems.ensureCapacity(this.activity.totalApps);
			this.activity.statsLatch = new CountDownLatch(
					this.activity.totalApps);

			// getPackageSizeInfo(String, IPackageStatsObserver) is a hidden PackageManager method,
			// so it is found by reflection. If the lookup throws, the exception reaches
			// scanInBackground and the loop never runs.
			final Class cls = this.activity.packageManager.getClass();
			final Class[] types = {
					String.class,
					IPackageStatsObserver.class };

			this.activity.sizeMethod = cls
					.getMethod("getPackageSizeInfo", types);
			this.activity.sizeMethod.setAccessible(true);
			// run() is called directly, so the size requests are issued on this background thread
			// one after another, each with its own CacheSizeObserver.
			for (Iterator i = packages.iterator(); i.hasNext();) {
				final PackageInfo packageInfo = (PackageInfo) i.next();
				final PackageSizeThread sizeThread = new PackageSizeThread(this,
						packageInfo, this);
				sizeThread.run();
			}

			try {
				final long t1 = System.currentTimeMillis();
				android.util.Log.d("aaa", "begin wait");
				// Blocks until the latch reaches zero. An interrupt is logged, and the code
				// carries on without waiting further.
				this.activity.statsLatch.await();
				android.util.Log.d("aaa",
						"end wait t=" + (System.currentTimeMillis() - t1));

			} catch (final InterruptedException e1) {
				e1.printStackTrace();
			}

			// With statsDisabled set, 15 placeholder entries with a fixed size and the app icon
			// are added.
			if (this.activity.statsDisabled == true) {
				for (int i = 0; i < 15; i++) {
					this.activity.appCacheItems.add(new AppCacheInfo(this.activity,
							"", 5054136L, new BitmapDrawable(
									BitmapFactory.decodeResource(this.activity.getResources(),
											R.drawable.icon)), "", null));
				}
			}
			android.util.Log.d("p",
					"get list t=" + (System.currentTimeMillis() - t));
		// sort
			synchronized (this.activity.displayedApps) {
				// Sorts displayedApps largest first by their sizen value.
				Collections.sort(this.activity.displayedApps, new PackageSizeComparator(this));

			}

	}
	/**
	 * Runs on the UI thread with the count of packages done. For example, 37 of 150 gives 3700 /
	 * 150 = 24 percent after integer division.
	 */
	protected void showProgress(Integer... values) {
		if (this.activity.progressLayout != null) {
			int percent = (values[0] * 100 / this.activity.totalApps);
			this.activity.pinProgress.setProgress(percent);

			TextView progressText = this.activity.progressLayout
					.findViewById(R.id.textView1);
			progressText.setText(this.activity.getText(R.string.scanning) + " " + values[0] + "/"
					+ this.activity.totalApps);

		}

	}

	protected String scanInBackground(String... s) {
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		// With statsDisabled set, the scan first waits three seconds.
		if (this.activity.statsDisabled == true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Reflection failures are only logged; finishLoading, the label save and the icon loading
		// still run afterwards.
		try {

			queryPackageSizes();

		} catch (final SecurityException e1) {
			e1.printStackTrace();
		} catch (final IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (final NoSuchMethodException e1) {
			e1.printStackTrace();
		} catch (final IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (final InvocationTargetException e1) {
			e1.printStackTrace();
		}
		android.util.Log.d("aaa", "finish get cache");
		this.activity.finishLoading();

		try {
			// Writes the labels gathered during this scan; any failure is ignored.
			this.activity.labelCache.save();
		} catch (Exception e) {

		}
		android.util.Log.d("aaa", "finish get data");

		// Icons are loaded here only for listMode 0.
		if (this.activity.listMode == 0) {
			this.activity.loadAppIcons();
		}
		return "";
	}
}
