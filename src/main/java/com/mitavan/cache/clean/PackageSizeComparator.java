/*
 * Orders app maps by their sizen value, largest first; each map must hold a Long there, or
 * unboxing fails.
 */
package com.mitavan.cache.clean;

import java.util.Comparator;
import java.util.Map;

class PackageSizeComparator implements Comparator {
    final CacheScanTask task;

    PackageSizeComparator(CacheScanTask task) {
        this.task = task;
    }


    public int compare(Object object1, Object object2) {
        return compareSizes((Map<String, Object>) object1, (Map<String, Object>) object2);
    }

    public int compareSizes(final Map<String, Object> info1, final Map<String, Object> info2) {
        long v1 = (Long) info1.get("sizen");
        long v2 = (Long) info2.get("sizen");
        // The arguments are swapped for descending order: sizes 300 and 100 give Long.compare(100,
        // 300) = -1, so 300 sorts first.
        return Long.compare(v2, v1);
    }
}
