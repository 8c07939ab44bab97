/*
 * Runs one cache-clean pass as an AsyncTask for the main activity and reads and writes most of its
 * state through that activity's fields. onPreExecute records the current cache list size, and the
 * background step may kill background processes to measure memory before asking the
 * PackageManager, by reflection, to free storage. onPostExecute dismisses the working dialog and
 * picks a reveal animation by API level. The pre-21 path reaches showResult through
 * CircularRevealListener and AlphaAnimatorListener. showResult rebuilds the list, compares its
 * size with the recorded one and starts the memory counter.
 */
package com.mitavan.cache.clean;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroupOverlay;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.mitavan.cache.clean.widget.CacheWidget.UpdateService;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

class CleanTask extends AsyncTask<ArrayList<String>, Integer, String>
{
	final main		owner;

	/**
	 * Holds the size of appsWithCache when the task starts. It stays 0 if that list was null, so
	 * the success check in showResult cannot pass.
	 */
	int				initialCount		= 0;
	/**
	 * Stores the list passed to execute(); nothing in this class reads it.
	 */
	ArrayList<String>	names;
	/**
	 * AnimatorCounterListener raises this by one on each frame of the color animation.
	 */
	int				updateCount;

	CleanTask(main owner)
	{
		this.owner = owner;
	}

	/**
	 * Resets the activity's total cache size to 0 before any call, then invokes the hidden
	 * freeStorageAndNotify through reflection with the activity's data listener as observer. The
	 * clean time is saved for the widget only if that invoke returns without throwing. Any
	 * exception, including a missing method, is printed and swallowed.
	 */
	public void freeStorage()
	{
		try
		{
			owner.totalCacheSize = 0;
			Class<?> packageManagerClass = Class.forName("android.content.pm.PackageManager");
			Method freeStorageMethod = packageManagerClass.getMethod("freeStorageAndNotify", Long.TYPE,
					IPackageDataObserver.class);
			// Sets a floor of 1 GiB (1,073,741,824 bytes) for the requested amount.
			long datamax = 1024L * 1024L * 1024L;
			File dirData = Environment.getDataDirectory();
			if(dirData != null)
			{
				String strDataPath = dirData.getPath();
				StatFs statFs = new StatFs(strDataPath);
				int blockSize = statFs.getBlockSize();
				long blockCount = statFs.getBlockCount();
				// Multiplying the int block size by the long count widens the product to long. For
				// example, 4096 * 3,000,000 gives 12,288,000,000 bytes, which beats the 1 GiB
				// floor.
				long totalSize = blockSize * blockCount;
				datamax = Math.max(datamax, totalSize);
			}
			// request more free space than the data partition holds so every app cache gets cleared
			Object[] params = new Object[]
			{ datamax, new main$dataListener(owner) };
			freeStorageMethod.invoke(owner.getPackageManager(), params);

			// This try is separate, so a failure saving the time, including an Error, only prints
			// and does not mix with the reflection failures above.
			try
			{
				UpdateService.saveLastCleanTime(owner, System.currentTimeMillis());
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
			catch(Error e)
			{
				e.printStackTrace();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the worker thread and always returns an empty string. It reads params[0], so calling
	 * execute() with no arguments throws here.
	 */
	protected String cleanInBackground(ArrayList<String>... params)
	{
		Log.d("aaa", "t1");

		names = params[0];
		// memoryBefore and memoryAfter are only set when the "optram" preference is on.
		if(owner.prefs.getBoolean("optram", false))
		{
			ActivityManager am = (ActivityManager) owner.getSystemService(Context.ACTIVITY_SERVICE);

			owner.memoryBefore = MemoryCleaner.getAvailMemory(am);
			MemoryCleaner.killBackgroundProcesses(owner);
			owner.memoryAfter = MemoryCleaner.getAvailMemory(am);
			Log.d("aaa", "t2");
		}
		// When statsDisabled is set, only the optional memory step runs.
		if(!owner.statsDisabled)
		{
			freeStorage();
		}

		Log.d("aaa", "t3");

		return("");
	}

	/**
	 * Pre-21 path. It takes the center of the tapped view in window coordinates and offsets it by
	 * the datas view's left and top. The reveal of overlay2 grows from radius 0 to the larger
	 * distance to the two bottom corners. Example: datas spans left 0, top 100, right 1080, bottom
	 * 1800, and the button center is at (540, 1700). That gives x=540 and y=1600, with d1 = d2 =
	 * 291600 and d3 = 40000, so the final radius is about 575.8.
	 */
	@SuppressLint("NewApi")
	public void circularRevealClean(View view, final Callback callback, final FinishCallback finishCallback)
	{
		View onTopView = owner.findViewById(R.id.datas);

		int location[] = new int[2];
		view.getLocationInWindow(location);
		location[0] = location[0] + view.getWidth() / 2;
		location[1] = location[1] + view.getHeight() / 2;

		int startRadius = 0;

		int x = location[0] - onTopView.getLeft();
		int y = location[1] - onTopView.getTop();

		double d1 = Math.pow(onTopView.getLeft() - x, 2);
		double d2 = Math.pow(onTopView.getRight() - x, 2);
		double d3 = Math.pow(onTopView.getBottom() - y, 2);

		float finalRadius = (float) Math.max(Math.sqrt(d1 + d3), Math.sqrt(d2 + d3));

		// The overlays are shown and colored before the reveal starts. AlphaAnimatorListener hides
		// them again when the fade ends.
		owner.findViewById(R.id.overlaylayout).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.overlay2).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.overlay2).setBackgroundColor(owner.currentTheme.secondaryColor);

		io.codetail.animation.SupportAnimator anim = io.codetail.animation.ViewAnimationUtils.createCircularReveal(owner.findViewById(R.id.overlay2), x, y, startRadius, finalRadius);

		Log.d("aaa", "anim start");

		anim.addListener(new CircularRevealListener(this, callback, finishCallback));
		anim.start();
	}

	/**
	 * Path for API 21 and later. It adds a plain view to the decor view's overlay, spanning the
	 * datas view horizontally and from the top of scaninfolayout to the bottom of datas. It then
	 * plays a native circular reveal alongside a background color change, and fades the view out
	 * afterwards.
	 */
	@SuppressLint("NewApi")
	public void overlayRevealClean(View view, final Callback callback, final FinishCallback finishCallback)
	{
		View onTopView = owner.findViewById(R.id.datas);
		final ViewGroupOverlay overlay = (ViewGroupOverlay) owner.getWindow().getDecorView().getOverlay();

		Rect datasRect = new Rect();
		onTopView.getGlobalVisibleRect(datasRect);

		View scanInfoView = owner.findViewById(R.id.scaninfolayout);
		Rect scanInfoRect = new Rect();

		scanInfoView.getGlobalVisibleRect(scanInfoRect);

		final View ov = new View(owner);

		// Views in an overlay are not laid out, so their bounds are set by hand from the global
		// rects.
		ov.setBottom(datasRect.bottom);
		ov.setLeft(datasRect.left);
		ov.setRight(datasRect.right);
		ov.setTop(scanInfoRect.top);
		ov.setBackgroundColor(owner.currentTheme.resultBackground);
		overlay.add(ov);

		int location[] = new int[2];
		view.getLocationInWindow(location);
		location[0] = location[0] + view.getWidth() / 2;
		location[1] = location[1] + view.getHeight() / 2;

		int startRadius = 0;

		int x = location[0] - ov.getLeft();
		int y = location[1] - ov.getTop();

		double d1 = Math.pow(ov.getLeft() - x, 2);
		double d2 = Math.pow(ov.getRight() - x, 2);
		double d3 = Math.pow(ov.getBottom() - y, 2);

		float finalRadius = (float) Math.max(Math.sqrt(d1 + d3), Math.sqrt(d2 + d3));

		Animator anim = ViewAnimationUtils.createCircularReveal(ov, x, y, startRadius, finalRadius);
		anim.setDuration(800);

		// The fade to alpha 0 uses the platform's medium animation time. ScanAnimatorListener
		// receives both callbacks on this fade.
		ObjectAnimator animator = ObjectAnimator.ofFloat(ov, View.ALPHA, 0f);
		int animationTime = owner.getResources().getInteger(android.R.integer.config_mediumAnimTime);
		animator.setDuration(animationTime);

		animator.addListener(new ScanAnimatorListener(this, callback, finishCallback));
		ObjectAnimator colorAnimator = ObjectAnimator.ofInt(ov, "backgroundColor", owner.currentTheme.resultBackground, owner.currentTheme.secondaryColor);
		colorAnimator.setDuration(500);
		colorAnimator.setEvaluator(new ArgbEvaluator());

		AnimatorSet set = new AnimatorSet();
		// The 800 ms reveal and the 500 ms color change start together. The play().before() call
		// below chains the fade to start once the reveal ends.
		set.play(anim).with(colorAnimator);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		colorAnimator.addUpdateListener(new AnimatorCounterListener(this));

		set.play(anim).before(animator);
		// An AnimatorSet interpolator applies to every child, so this call replaces the one set
		// above with the same kind.
		set.setInterpolator(new AccelerateDecelerateInterpolator());

		// The listener sits on the whole set, so the overlay view is removed only after the fade
		// too has ended.
		set.addListener(new OverlayRemoveListener(this, overlay, ov));

		set.start();
	}

	/**
	 * Switches the screen to the result layout and rebuilds the cache list after clearing
	 * appCacheItems while holding its monitor. It refreshes the adapters and stores the clean time
	 * in preferences. It then shows either the new-app offer or the RAM counter.
	 */
	@SuppressLint("NewApi")
	protected void showResult()
	{

		owner.findViewById(R.id.info).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.scrollv).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.scaninfolayout).setVisibility(View.GONE);
		owner.findViewById(R.id.cleannotalllayout).setVisibility(View.GONE);

		owner.findViewById(R.id.optramlayout).setVisibility(View.VISIBLE);

		if(!owner.hideStoreLinks && owner.prefs.getBoolean("showmoreapps", false))
		{
			owner.findViewById(R.id.removeadlayout).setVisibility(View.GONE);
		}

		synchronized(owner.appCacheItems)
		{
			owner.appCacheItems.clear();
		}

		owner.rebuildCacheList();

		// For example, if 12 apps had cache at the start and 3 do now, then 3 < 12, so the success
		// banner animates in and hasPending is set.
		if(owner.appsWithCache.size() < initialCount)
		{
			owner.findViewById(R.id.cleansucclayout).setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(owner.getApplication(), R.anim.show);
			owner.findViewById(R.id.cleansucclayout).startAnimation(anim);
			owner.hasPending = true;
		}

		owner.showNativeList();

		if(owner.listMode == 0)
		{
			owner.loadAppIcons();
		}

		if(owner.appsWithCache.size() > 0)
		{
			// The layout hidden earlier in this method comes back when any app still has cache.
			owner.findViewById(R.id.cleannotalllayout).setVisibility(View.VISIBLE);
		}

		// The list adapter is refreshed first. If the grid adapter is missing or is not a
		// SimpleAdapter, the exception is printed and the grid is skipped.
		try
		{
			if(owner.listAdapter != null)
			{
				owner.listAdapter.notifyDataSetChanged();
			}
			SimpleAdapter adapter = (SimpleAdapter) owner.gridView.getAdapter();
			adapter.notifyDataSetChanged();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			// Records the clean time as "recentt" and resets "recentv" to 0.
			owner.prefsEditor.putLong("recentt", System.currentTimeMillis());
			owner.prefsEditor.putLong("recentv", 0);
			owner.prefsEditor.commit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// Only an alarmInterval of exactly -2 triggers this scheduling call.
		if(owner.alarmInterval == -2)
		{
			notifyAlarm.scheduleUpdateIfNeeded(owner);
		}

		// Inside the offer text, every match of "ecc" is replaced with the app name.
		if(owner.isInTimeWindow() && !owner.checkNinjaInstalled())
		{
			owner.findViewById(R.id.removeadlayout).setVisibility(View.GONE);
			owner.findViewById(R.id.newapplayout2).setVisibility(View.VISIBLE);
			((TextView) owner.findViewById(R.id.offert3)).setText(((String) owner.getText(R.string.limit3)).replaceAll("ecc",
					(String) owner.getText(R.string.app_name)));
			owner.findViewById(R.id.gotonewapp1).setOnClickListener(new OpenAppClickListener(this));
		}
		else
		{
			owner.findViewById(R.id.newapplayout2).setVisibility(View.GONE);
			owner.findViewById(R.id.optramlayout).setVisibility(View.VISIBLE);
			if(owner.prefs.getBoolean("optram", false))
			{
				owner.findViewById(R.id.ramsucclayout).setVisibility(View.VISIBLE);
				owner.findViewById(R.id.memincrease).setVisibility(View.VISIBLE);
				((TextView) owner.findViewById(R.id.memsucctext)).setText("");
				((TextView) owner.findViewById(R.id.memincrease)).setText("");

				// Any earlier counter thread is flagged to stop first, so two threads do not both
				// post into the same text views.
				if(owner.memoryThread != null) owner.memoryThread.stopped = true;

				// Uses the before and after figures that cleanInBackground set under the same
				// "optram" preference.
				owner.memoryThread = new MemoryCountThread(owner, owner.memoryBefore, owner.memoryAfter, true);
				owner.memoryThread.start();
			}
		}

	}

	@Override
	protected void onPostExecute(String result)
	{
		onCleanFinished(result);
	}

	/**
	 * Runs on the UI thread after the background work. The reveal starts from the center of the
	 * clear button on both paths.
	 */
	protected void onCleanFinished(String result)
	{
		super.onPostExecute(result);
		owner.showNativeInList = true;
		Log.d("aaa", "t4");
		owner.findViewById(R.id.nativeinresult).setVisibility(View.VISIBLE);
		owner.dismissDialog(owner.workingDialogId);

		// Below API 21 this uses the library reveal with the first callback pair. Otherwise it
		// uses the overlay reveal with the B pair.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			circularRevealClean(owner.findViewById(R.id.clear), new LogDoneCallback(this), new FinishCallbackA(this));
		}
		else
		{
			overlayRevealClean(owner.findViewById(R.id.clear), new LogDoneCallbackB(this), new FinishCallbackB(this));
		}
	}

	@Override
	protected String doInBackground(ArrayList<String>... params)
	{
		return cleanInBackground(params);
	}

	/**
	 * Runs on the UI thread before the background work. It marks cleaning and snapshots the list
	 * size that showResult compares against.
	 */
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		owner.cleaning = true;

		if(owner.appsWithCache != null)
		{
			initialCount = owner.appsWithCache.size();
		}
	}
}
