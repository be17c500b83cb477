// Stand-in for the Smaato SDK's (not served) function of one value whose result may be null.
package com.smaato.sdk.core.util.fi;

public interface NullableFunction<T, R> {
    R apply(T t);
}
