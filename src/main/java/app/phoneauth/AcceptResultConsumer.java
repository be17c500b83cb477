package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import kotlin.jvm.functions.Function1;

import user.activity.ActionConsumer;

/**
 * Adapts a Function1 to ActionConsumer by delegating each accepted value to
 * PhoneAuthPresenter.acceptResult.
 */
public final class AcceptResultConsumer implements ActionConsumer {
    public final Function1 function;

    public AcceptResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.ActionConsumer
    public final void accept(Object obj) {
        PhoneAuthPresenter.acceptResult(this.function, obj);
    }
}
