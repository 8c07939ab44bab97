/*
 * Click handler for the main list: it turns the tapped row's Map into a showAppDialog call with
 * that row's package, icon, name and uninstall flag.
 */
package com.mitavan.cache.clean;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class MainItemClickListener implements AdapterView.OnItemClickListener {

	final main activity;

	MainItemClickListener(final main activity)
	{
		this.activity=activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
        final Map<String, Object> item = (Map<String, Object>) parent.getAdapter().getItem(
				position);

		// Package name
		if (item != null) {
			final String packageName = (String) item.get("package");

			// Without a package name there is nothing to show, so the click is dropped, just as it
			// is for a null item.
			if (packageName != null) {
				final Drawable itemIcon = (Drawable) item.get("icon");

				final Object canuninstallv = item.get("canuninstall");
				// Stays true unless the row explicitly stores Boolean false under canuninstall.
				boolean canuninstall = true;
				if (canuninstallv instanceof Boolean) {
					canuninstall = (Boolean) canuninstallv;
				}
				// Failures inside showAppDialog are only printed and go no further than this
				// handler.
				try {
					activity.showAppDialog(packageName, itemIcon,
							((String) item.get("name")), canuninstall);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
