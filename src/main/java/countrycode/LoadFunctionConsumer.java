/*
 * Makes a Kotlin Function1 usable as an e_2. The accept method calls the handler with the value
 * and drops its result.
 */
package countrycode;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class LoadFunctionConsumer implements e_2 {
    public final Function1 handler;

    public LoadFunctionConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
