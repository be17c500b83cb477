package app.flow;

import kotlin.jvm.functions.Function1;

import sr.f_2;

public final class FunctionApplierWithPresenter implements f_2 {
    public final Function1 function;

    public FunctionApplierWithPresenter(Function1 function) {
        this.function = function;
    }

    /**
     * Maps each input with the function given at construction.
     */
    @Override public final Object apply(Object input) {
        return function.invoke(input);
    }
}
