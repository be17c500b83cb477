package app.flow;

import kotlin.jvm.functions.Function1;

import sr.f_2;

public final class FunctionApplier implements f_2 {
    public final Function1 function;

    public FunctionApplier(Function1 function) {
        this.function = function;
    }

    /**
     * Forwards each input to FlowPresenter.applyMapper together with the function given at
     * construction.
     */
    @Override public final Object apply(Object input) {
        return FlowPresenter.applyMapper(function, input);
    }
}
