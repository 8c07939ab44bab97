/*
 * Callback contract for handing a caught exception and a tag to a reporter.
 */
package com.dorlelor.adsdk.b;

public interface ErrorReporter {
    void report(Exception exception, String tag);
}
