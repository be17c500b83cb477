package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Adapts a Function1 to Consumer by handing each accepted value to it.
 */
public final class AcceptResultConsumer implements Consumer {
    public final Function1 function;

    public AcceptResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
