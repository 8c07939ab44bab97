/*
 * Subtype of AdEventListener that adds no methods.
 */
package com.dorlelor.adsdk.c;

public interface ExtendedAdEventListener extends AdEventListener{
}
