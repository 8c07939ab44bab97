/*
 * Runnable that sets a string fixed at construction on a TextView fixed at construction. Because
 * it is a view update, it has to run on the thread that owns the view.
 */
package com.mitavan.cache.clean;

import android.widget.TextView;

class SetTextRunnable implements Runnable{

	final TextView textView;
	final String text;
	final main activity;

	SetTextRunnable(final main activity, final TextView textView, final String text)
	{
		super();
		this.activity=activity;
		this.textView=textView;
		this.text=text;
	}

	@Override
	public void run() {
		this.textView.setText(text);
	}

}
