// Stand-in for the Smaato SDK's (not served) test on one value that its VAST parser's helpers implement.
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T t);
}
