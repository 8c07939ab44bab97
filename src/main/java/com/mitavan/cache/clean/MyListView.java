/*
 * ListView whose height is always measured as AT_MOST 536,870,911 px (Integer.MAX_VALUE >> 2),
 * ignoring the parent's height spec; the width spec passes through unchanged.
 */
package com.mitavan.cache.clean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {
	 public MyListView(Context c, AttributeSet a) {
	        super(c,a);
	    }

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        // let the view take the height of all its rows
	        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, expandSpec);
	 }
}
