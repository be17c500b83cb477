package app.flow;

import kotlin.jvm.functions.Function1;

import sr.f_2;

public final class FunctionApplierWithPresenter implements f_2 {
    public final Function1 function;

    public FunctionApplierWithPresenter(Function1 function) {
        this.function = function;
    }

    /**
     * Forwards each input to FlowPresenter.applyTransform together with the function captured at
     * construction.
     */
    @Override public final Object apply(Object input) {
        return FlowPresenter.applyTransform(function, input);
    }
}
