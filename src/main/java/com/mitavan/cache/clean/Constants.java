/*
 * Declares an empty final class with no constants or members.
 */
package com.mitavan.cache.clean;

public final class Constants {
}
