package presenter;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to ActionConsumer by invoking it.
 */
public final class ConsumerAdapter implements ActionConsumer {

    public final Function1 function;

    public ConsumerAdapter(Function1 function) {
        this.function = function;
    }

    /**
     * This only causes side effects; the value is passed uncast along with the stored function.
     */
    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
