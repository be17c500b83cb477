/*
 * Wraps a Kotlin Function1 as an e_2. The accept method forwards each value to it and discards the
 * result.
 */
package countrycode;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class DestroyerConsumer implements e_2 {
    public final Function1 handler;

    public DestroyerConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
