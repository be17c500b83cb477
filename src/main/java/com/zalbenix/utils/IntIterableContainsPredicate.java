/*
 * Adapts an IntIterable to IntPredicate: test is true exactly when the iterable's contains reports
 * the value.
 */
package com.zalbenix.utils;

import java.util.function.IntPredicate;

public final class IntIterableContainsPredicate implements IntPredicate {

    public final IntIterable iterable;

    public IntIterableContainsPredicate(IntIterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean test(int value) {
        return iterable.contains(value);
    }
}
