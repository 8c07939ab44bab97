package com.mitavan.cache.clean;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders item maps by the Long under "sizen", so the largest sizes come first.
 */
class ItemSizeSorter implements Comparator
{
	final main	owner;

	ItemSizeSorter(main owner)
	{
		this.owner = owner;
	}
	
	@Override
	public int compare(Object arg0, Object arg1)
	{
		return compareSizes((Map<String, Object>) arg0, (Map<String, Object>) arg1);
	}
	
	@SuppressWarnings("boxing")
	public int compareSizes(Map<String,Object> object1, Map<String,Object> object2)
	{
		// Comparing the second with the first gives descending order; a missing "sizen" throws.
		return Long.compare((Long) object2.get("sizen"), (Long) object1.get("sizen"));
	}
}
