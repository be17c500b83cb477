package app.phoneauth;

import kotlin.jvm.functions.Function1;

import consumers.ActionConsumer;

/**
 * Wraps a Function1 so it can be used wherever an ActionConsumer is required.
 */
public final class ValueConsumer implements ActionConsumer {
    public final Function1 function;

    public ValueConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Both the wrapped function and the emitted value go to the presenter's static bridge.
        PhonePresenter.acceptConsumerBridge(this.function, obj);
    }
}
