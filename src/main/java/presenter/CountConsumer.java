package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer by invoking it.
 */
public final class CountConsumer implements ActionConsumer {

    public final Function1 function;

    public CountConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The stored function and the uncast value go to the function.
        this.function.invoke(value);
    }
}
