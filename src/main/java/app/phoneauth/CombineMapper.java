/*
 * apply passes both arguments, in the same order, to the wrapped Function2 and returns its result
 * unchanged.
 */
package app.phoneauth;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiFunction;

/**
 * Adapts a Function2 to BiFunction.
 */
public final class CombineMapper implements BiFunction {
    public final Function2 function;

    public CombineMapper(Function2 function2) {
        this.function = function2;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return this.function.invoke(obj, obj2);
    }
}
