/*
 * Creates a Matcher2 from a MatchSource and a flag for custom repeats.
 */
package app.matcher;

import matching.MatchSource;

public interface MatcherFactory<R> {
    Matcher2<R> createMatcher(MatchSource audioFeatureValue, boolean forCustomRepeats);
}
