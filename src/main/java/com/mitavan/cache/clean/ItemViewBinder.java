/*
 * Custom SimpleAdapter binder that handles only Integer values; returning false for anything else
 * lets the adapter bind the view itself. Which branch runs depends on the view's type and id,
 * checked in order, and returning true marks the view as handled.
 */
package com.mitavan.cache.clean;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class ItemViewBinder implements SimpleAdapter.ViewBinder
{
	final main owner;

	ItemViewBinder(main owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation)
	{
		if(data instanceof Integer)
		{
			int d = (Integer) data;
			if(view instanceof TextView)
			{
				TextView tv = (TextView) view;
				// A text view shows the theme label with a version suffix for 0 and for one other
				// listed value. It is hidden for every other value.
				if(d == 0)
				{
					tv.setText((String) owner.getResources().getText(R.string.theme) + " Ver 1.0");
					tv.setVisibility(View.VISIBLE);
				}
				else if(d == -12627531)
				{
					tv.setText((String) owner.getResources().getText(R.string.theme) + " Ver 2.0");
					tv.setVisibility(View.VISIBLE);
				}
				else
				{
					tv.setVisibility(View.GONE);
				}
				return true;
			}
			else if(view.getId() == R.id.padding)
			{
				// The padding view is black for 0 and takes the fixed color constant for any other
				// value.
				view.setBackgroundColor((d == 0) ? Color.BLACK : 0xFFFFFFFE);
				return true;
			}
			else if((d == 1 || d == 0) && view.getId() == R.id.border1)
			{
				view.setBackgroundResource((d < 1) ? R.drawable.s_corner : R.drawable.s_black);
				return true;
			}
			else if(view.getId() == R.id.border1)
			{
				view.setBackgroundColor(d);
				return true;
			}
			else if(view.getId() == R.id.imageView1)
			{
				// The image view always gets the app icon, whatever the value is.
				ImageView iv = (ImageView) view;
				iv.setImageResource(R.drawable.icon);
				return true;
			}
		}

		return false;
	}
};
