/*
 * Presents a Kotlin Function1 as an e_2. The accept method calls the handler with each value and
 * ignores its return.
 */
package countrycode;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class RetryConsumer implements e_2 {
    public final Function1 handler;

    public RetryConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
