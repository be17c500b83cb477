package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer by invoking it.
 */
public final class FlagConsumer implements ActionConsumer {

    public final Function1 function;

    public FlagConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The value is forwarded uncast with the stored function, and nothing is returned.
        this.function.invoke(value);
    }
}
