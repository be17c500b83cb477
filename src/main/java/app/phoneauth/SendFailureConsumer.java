package app.phoneauth;

import kotlin.jvm.functions.Function1;

import user.activity.ActionConsumer;

/**
 * Adapts a Function1 to ActionConsumer through PhonePresenter.acceptSendFailure.
 */
public final class SendFailureConsumer implements ActionConsumer {
    public final Function1 function;

    public SendFailureConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.ActionConsumer
    public final void accept(Object obj) {
        PhonePresenter.acceptSendFailure(this.function, obj);
    }
}
