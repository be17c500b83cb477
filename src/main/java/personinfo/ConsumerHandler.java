/*
 * Bridges e_2 to a Kotlin Function1, handing each accepted value unchanged to the callback and
 * dropping whatever it returns.
 */
package personinfo;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class ConsumerHandler implements e_2 {
    public final Function1 callback;

    public ConsumerHandler(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        callback.invoke(value);
    }
}
