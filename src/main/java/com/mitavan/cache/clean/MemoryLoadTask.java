/*
 * Frees memory in three AsyncTask phases. onPreExecute runs on the UI thread, shows the working
 * dialog and records available memory as memoryBefore. doInBackground kills background processes
 * through MemoryCleaner and records memoryAfter. onPostExecute shows the result panels and starts
 * a MemoryCountThread over the two readings. memoryBefore must be stored before the background
 * step, because the counter is built from both fields.
 */
package com.mitavan.cache.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

class MemoryLoadTask extends AsyncTask<ArrayList<String>, Void, String> {

	final main activity;

	MemoryLoadTask(final main activity)
	{
		super();
		this.activity=activity;
	}

	@Override
	protected String doInBackground(final ArrayList<String>... params) {
		return this.freeMemoryInBackground(params);
	}

	@Override
	protected void onPostExecute(final String result) {
		this.showResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.showDialog(activity.workingDialogId);
		final ActivityManager manager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Read before any process is killed, so it is the baseline that memoryAfter is set
		// against.
		activity.memoryBefore = MemoryCleaner.getAvailMemory(manager);
	}

	protected String freeMemoryInBackground(final ArrayList<String>... params) {

		// Runs on the worker thread; the returned text becomes the argument of onPostExecute.
		final String text = MemoryCleaner.killBackgroundProcesses(activity);
		final ActivityManager manager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Read only after the kill step, so it can differ from memoryBefore.
		activity.memoryAfter = MemoryCleaner.getAvailMemory(manager);
		return text;
	}

	protected void showResult(final String contentString) {
		// AsyncTask's own onPostExecute has an empty body, so this call adds no work.
		super.onPostExecute(contentString);
		activity.dismissDialog(activity.workingDialogId);

		activity.findViewById(R.id.optramlayout).setVisibility(View.VISIBLE);

		final View layout = activity.findViewById(R.id.ramsucclayout);
		layout.setVisibility(View.VISIBLE);

		final TextView text1 = activity.findViewById(R.id.memsucctext);
		text1.setVisibility(View.VISIBLE);
		// Both texts are cleared before the counter starts, so no figure from an earlier run stays
		// visible.
		text1.setText("");
		final TextView text2 = activity.findViewById(R.id.memincrease);
		text2.setVisibility(View.VISIBLE);
		text2.setText("");
		// An earlier counter is given its stopped flag before the field drops its only reference
		// here to that thread.
		if (activity.memoryThread != null) {
			activity.memoryThread.stopped = true;
		}
		activity.memoryThread = new MemoryCountThread(activity,
				activity.memoryBefore, activity.memoryAfter, false);
		activity.memoryThread.start();
	}

}
