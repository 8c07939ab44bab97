/*
 * Mutable holder for a single long size value.
 */
package com.mitavan.cache.clean;

class SizeHolder {
    long size;
}
