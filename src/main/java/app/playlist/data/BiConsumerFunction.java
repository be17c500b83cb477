/*
 * Adapts a two-argument Kotlin function to the b_2 accept interface, invoking it with both
 * arguments in order and discarding its result.
 */
package app.playlist.data;

import kotlin.jvm.functions.Function2;

import sr.b_2;

public final class BiConsumerFunction implements b_2 {
    public final Function2 function;

    public BiConsumerFunction(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.function.invoke(obj, obj2);
    }
}
