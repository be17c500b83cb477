// Stand-in for the Smaato SDK's (not served) callback that takes a value that is never null, which its VAST parser's
// result handlers implement.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T t);
}
