/*
 * Declares one no-argument void method, onDone, for a caller to implement and invoke.
 */
package com.mitavan.cache.clean;

public interface Callback {
	void onDone();
}
