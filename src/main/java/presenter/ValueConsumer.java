package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer by invoking it.
 */
public final class ValueConsumer implements ActionConsumer {

    public final Function1 function;

    public ValueConsumer(Function1 function) {
        this.function = function;
    }

    /**
     * The value is passed uncast with the stored function, and nothing is returned.
     */
    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
