/*
 * Adapts a one-argument Kotlin function to the e_2 accept interface, invoking it with the value
 * and discarding its result.
 */
package app.playlist.data;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class ConsumerFunction implements e_2 {
    public final Function1 function;

    public ConsumerFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
