package app.phoneauth;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Adapts a Function1 to Consumer: each value goes to the function.
 */
public final class ApplyFunctionConsumer implements Consumer {
    public final Function1 function;

    public ApplyFunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
