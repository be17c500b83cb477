/*
 * Generic predicate over values of type R that also receives an options object; MatchOptions
 * declares no members.
 */
package app.matcher;

public interface Matcher2<R> {
    boolean matches(R value, MatchOptions options);

    public interface MatchOptions {

    }
}
