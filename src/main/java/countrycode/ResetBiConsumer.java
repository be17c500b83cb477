/*
 * Adapts a Kotlin Function2 to b_2. The accept method forwards both arguments, in the same order,
 * and discards the handler's result.
 */
package countrycode;

import kotlin.jvm.functions.Function2;

import sr.b_2;

public final class ResetBiConsumer implements b_2 {
    public final Function2 handler;

    public ResetBiConsumer(Function2 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object first, Object second) {
        this.handler.invoke(first, second);
    }
}
