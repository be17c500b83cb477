package com.zalbenix.utils;

/**
 * A collection of ints that can tell whether it holds a value.
 */
public interface IntIterable {

    boolean contains(int value);
}
