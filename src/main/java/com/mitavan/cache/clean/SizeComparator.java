/*
 * Orders row maps by their "sizen" value, largest first. compare casts both raw arguments to maps
 * and passes them to sizeDifference.
 */
package com.mitavan.cache.clean;

import java.util.Comparator;
import java.util.Map;

    class SizeComparator implements Comparator {
        final main activity;

        SizeComparator(final main activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int compare(final Object obj1, final Object obj2) {
            return sizeDifference((Map<String, Object>) obj1, (Map<String, Object>) obj2);
        }

        public int sizeDifference(final Map<String, Object> obj1, final Map<String, Object> obj2) {
            // A missing "sizen" key unboxes null and throws NullPointerException, and a non-Long
            // value throws ClassCastException. Long.compare avoids the overflow a subtraction cast
            // to int could give.
            final long value1 = (Long) obj1.get("sizen");
            final long value2 = (Long) obj2.get("sizen");
            // Comparing the second value with the first reverses the order, so 300 comes before
            // 100.
            return Long.compare(value2, value1);
        }
    }
