// Stand-in for the Smaato SDK's (not served) function that may throw, which its VAST parser's number readers implement.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R, E extends Exception> {
    R apply(T t) throws E;
}
