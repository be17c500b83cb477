package app.playlist.data;

import kotlin.jvm.functions.Function1;

import sr.f_2;

/**
 * Adapts a Function1 to the f_2 apply interface.
 */
public final class ApplyFunction implements f_2 {
    public final Function1 function;

    public ApplyFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
