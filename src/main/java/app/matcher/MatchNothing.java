/*
 * A Matcher2 that rejects every value, plus a factory that returns one shared instance whatever
 * its inputs. Both singletons are cast to the caller's type parameter, which works because matches
 * ignores its value and always returns false.
 */
package app.matcher;

import matching.MatchSource;

public class MatchNothing<R> implements Matcher2<R> {
    static final MatchNothing<?> INSTANCE = new MatchNothing<>();
    private static final MatcherFactory<?> EMPTY_FACTORY = new NoOpMatcherFactory<>();

    public static class NoOpMatcherFactory<R> implements MatcherFactory<R> {
        @Override
        public Matcher2<R> createMatcher(MatchSource audioFeatureValue, boolean forCustomRepeats) {
            return (Matcher2<R>) INSTANCE;
        }
    }

    public static <R> MatcherFactory<R> emptyFactory() {
        return (MatcherFactory<R>) EMPTY_FACTORY;
    }

    @Override
    public boolean matches(Object value, Matcher2.MatchOptions options) {
        return false;
    }
}
