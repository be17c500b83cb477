package app.phoneauth;

import kotlin.jvm.functions.Function1;

import user.activity.ActionConsumer;

/**
 * Adapts a Function1 to ActionConsumer through PhonePresenter.acceptLambda.
 */
public final class AcceptLambdaConsumer implements ActionConsumer {
    public final Function1 function;

    public AcceptLambdaConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.ActionConsumer
    public final void accept(Object obj) {
        PhonePresenter.acceptLambda(this.function, obj);
    }
}
