package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer through PhonePresenter.acceptOnEvent.
 */
public final class SuccessConsumer implements ActionConsumer {

    public final Function1 function;

    public SuccessConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The value is forwarded uncast with the stored function; nothing is returned.
        PhonePresenter.acceptOnEvent(this.function, value);
    }
}
