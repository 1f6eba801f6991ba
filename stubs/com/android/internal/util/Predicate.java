/*
 * Stand-in for the platform interface com.android.internal.util.Predicate, gone from SDK 35,
 * which Fresco 0.9.0 needs to start.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
