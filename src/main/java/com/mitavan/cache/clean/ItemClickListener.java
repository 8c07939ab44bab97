/*
 * Opens the activity's app dialog for a tapped list row whose adapter item is a Map holding
 * package, icon, name and canuninstall entries.
 */
package com.mitavan.cache.clean;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ItemClickListener implements AdapterView.OnItemClickListener{

	final main activity;

	ItemClickListener(final main activity)
	{
		this.activity=activity;
	}

	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		@SuppressWarnings("unchecked")
        final Map<String,Object> itemData=(Map<String,Object>)parent.getAdapter().getItem(position);
		// A row with no map, or with no package entry, is ignored and no dialog opens.
		if(itemData!=null){
			final String packageName=(String)itemData.get("package");	//Package名
			if(packageName!=null){

				final Drawable drawable=(Drawable)itemData.get("icon");

				final Object canuninstallv=itemData.get("canuninstall");
				// Uninstall defaults to allowed. Only a Boolean stored under canuninstall
				// overrides it, so a missing or non-Boolean value leaves true.
				boolean canuninstall=true;
				if(canuninstallv instanceof Boolean)
				{
					canuninstall=(Boolean)canuninstallv;
				}
				// Any exception thrown while the dialog is built is printed and swallowed, so the
				// click cannot crash the list.
				try {
					activity.showAppDialog(packageName,drawable,((String)itemData.get("name")),canuninstall);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
