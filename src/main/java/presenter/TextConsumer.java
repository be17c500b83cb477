package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer by invoking it.
 */
public final class TextConsumer implements ActionConsumer {

    public final Function1 function;

    public TextConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The value is forwarded uncast together with the stored function.
        this.function.invoke(value);
    }
}
