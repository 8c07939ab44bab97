/*
 * Orders row maps by their "sizen" Long from largest to smallest, because it compares the second
 * row against the first. A row without "sizen" throws NullPointerException when the value is
 * unboxed.
 */
package com.mitavan.cache.clean;

import java.util.Comparator;
import java.util.Map;

class ItemSizeComparator implements Comparator
{
	final main	owner;

	
	ItemSizeComparator(main owner)
	{
		this.owner = owner;
	}
	
	@Override
	public int compare(Object arg0, Object arg1)
	{
		return compareSizes((Map<String, Object>) arg0, (Map<String, Object>) arg1);
	}
	
	public int compareSizes(Map<String,Object> object1, Map<String,Object> object2)
	{
		return Long.compare((Long) object2.get("sizen"), (Long) object1.get("sizen"));
	}
}
