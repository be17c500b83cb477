package app.bridge;

import kotlin.jvm.functions.Function1;

import sr.f_2;

// Adapts a Kotlin function to a mapping function.
public final class FunctionApplier implements f_2 {

    public final Function1 function;

    public FunctionApplier(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
