package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer by invoking it.
 */
public final class EventConsumer implements ActionConsumer {

    public final Function1 function;

    public EventConsumer(Function1 function) {
        this.function = function;
    }

    /**
     * The stored function and the uncast value go to the function.
     */
    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
