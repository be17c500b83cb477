package app.phoneauth;

import kotlin.jvm.functions.Function1;

import user.activity.ActionConsumer;

/**
 * Adapts a Function1 to ActionConsumer, delegating to PhonePresenter.applyFunction.
 */
public final class ApplyFunctionConsumer implements ActionConsumer {
    public final Function1 function;

    public ApplyFunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.ActionConsumer
    public final void accept(Object obj) {
        PhonePresenter.applyFunction(this.function, obj);
    }
}
