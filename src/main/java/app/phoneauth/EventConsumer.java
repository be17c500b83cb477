package app.phoneauth;

import kotlin.jvm.functions.Function1;

import consumers.ActionConsumer;

/**
 * ActionConsumer wrapper; each accepted value goes to the presenter along with the function.
 */
public final class EventConsumer implements ActionConsumer {
    public final Function1 function;

    public EventConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The presenter's static helper receives the stored function and the emitted value
        // together.
        PhonePresenter.acceptFirst(this.function, obj);
    }
}
