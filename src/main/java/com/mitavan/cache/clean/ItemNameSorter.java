/*
 * Compares two row maps on their "name" strings with String.compareTo, so uppercase letters come
 * before lowercase. A null or missing name becomes the empty string and sorts ahead of all others.
 * Non-Map arguments fail with ClassCastException.
 */
package com.mitavan.cache.clean;

import java.util.Comparator;
import java.util.Map;

class ItemNameSorter implements Comparator
{
	final main owner;
	
	ItemNameSorter(main owner)
	{
		this.owner = owner;
	}
	
	@Override
	public int compare(Object arg0, Object arg1)
	{
		return compareNames((Map<String, Object>) arg0, (Map<String, Object>) arg1);
	}
	
	@SuppressWarnings("boxing")
	public int compareNames(Map<String,Object> object1, Map<String,Object> object2)
	{
		String	s1 = (String) object1.get("name");
		String	s2 = (String) object2.get("name");
		if(s1 == null)s1 = "";
		if(s2 == null)s2 = "";

		return(s1.compareTo(s2));
	}
}
