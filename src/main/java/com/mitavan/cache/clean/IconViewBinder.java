package com.mitavan.cache.clean;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.SimpleAdapter;

public class IconViewBinder implements SimpleAdapter.ViewBinder {

	@Override
	public boolean setViewValue(View v, Object data, String textRepresentation) {
		// Drawables go into image views, and styled text (the coloured size) into text views as
		// it is. Integer or Drawable values for a LinearLayout are consumed with no change, and
		// anything else falls back to the default binding.
		if (v instanceof ImageView & data instanceof Drawable) {
			ImageView image = (ImageView) v;
			image.setImageDrawable((Drawable) data);
			return true;
		} else if (v instanceof LinearLayout & data instanceof Integer) {
			return true;
		}
		else if (v instanceof LinearLayout & data instanceof Drawable) {
			return true;
		}
		else if (v instanceof TextView & data instanceof Spanned) {
			((TextView) v).setText((Spanned) data);
			return true;
		}

		return false;
	}

}
