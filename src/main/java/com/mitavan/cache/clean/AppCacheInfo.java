/*
 * Holds one app's cache entry: package name, byte size, display text for that size, icon, label
 * and ApplicationInfo. The constructor sets every field, and the getters read them back.
 */
package com.mitavan.cache.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class AppCacheInfo
{
	String	packageName;
	long	size;
	String	sizeText;
	Drawable icon;
	String label;
	ApplicationInfo appInfo;

	public String getPackageName()
	{
		return packageName;
	}

	public String getLabel()
	{
		return label;
	}

	public AppCacheInfo(Context context, String packageName, long size, Drawable icon, String label, ApplicationInfo sysAppInfo)
	{
		this.packageName = packageName;
		this.size = size;
		// Only positive sizes go through notifyAlarm.formatSize, with false as its second
		// argument. A size of zero or below shows the literal "0" instead.
		if(size > 0)
		{
			sizeText = notifyAlarm.formatSize(size, false);
		}
		else
		{
			sizeText = "0";
		}
		this.icon = icon;
		this.label = label;
		this.appInfo = sysAppInfo;
	}

	public long getSize()
	{
		return size;
	}

	public String getSizeText()
	{
		return sizeText;
	}

	public Drawable getIcon()
	{
		return icon;
	}
}
