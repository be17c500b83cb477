/*
 * Each apply call hands its argument to the wrapped Function1 and returns the result unchanged,
 * with no casting or null handling of its own.
 */
package app.phoneauth;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Adapts a Kotlin Function1 to Function.
 */
public final class MapObjectMapper implements Function {
    public final Function1 function;

    public MapObjectMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
