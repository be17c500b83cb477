package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer through PhonePresenter.acceptSend.
 */
public final class ProgressConsumer implements ActionConsumer {

    public final Function1 function;

    public ProgressConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The value is forwarded uncast together with the stored function.
        PhonePresenter.acceptSend(this.function, value);
    }
}
