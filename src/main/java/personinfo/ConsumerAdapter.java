package personinfo;

import kotlin.jvm.functions.Function1;

import sr.e_2;

/**
 * Adapts a Kotlin Function1 to the e_2 consumer interface: each value goes to the function.
 */
public final class ConsumerAdapter implements e_2 {
    public final Function1 callback;

    public ConsumerAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        callback.invoke(value);
    }
}
