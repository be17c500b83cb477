// Stand-in for the Smaato SDK's (not served) one-argument callback that its VAST parser's helpers implement.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
