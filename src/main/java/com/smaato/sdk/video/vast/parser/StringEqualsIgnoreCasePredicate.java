/*
 * Matches strings equal to the stored value regardless of case, so "Linear" matches "LINEAR"; a
 * null test string yields false.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Predicate;

public final class StringEqualsIgnoreCasePredicate implements Predicate<String> {
    public final String value;

    public StringEqualsIgnoreCasePredicate(String value) {
        this.value = value;
    }

    @Override
    public final boolean test(String test) {
        return value.equalsIgnoreCase(test);
    }
}
