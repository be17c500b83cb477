/*
 * Adapts a two-argument Kotlin Function2 to b_2. The accept method passes both values, in order,
 * to the handler and ignores what it returns.
 */
package countrycode;

import kotlin.jvm.functions.Function2;

import sr.b_2;

public final class PresenterBiConsumer implements b_2 {
    public final Function2 handler;

    public PresenterBiConsumer(Function2 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object first, Object second) {
        this.handler.invoke(first, second);
    }
}
