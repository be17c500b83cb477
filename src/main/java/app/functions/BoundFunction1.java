/*
 * Kotlin one-argument function that holds a long fixed at construction and passes it, with each
 * argument, to LongFunctions.apply.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public final class BoundFunction1 implements Function1 {
    public final long epochMillis;

    public BoundFunction1(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    @Override
    public final Object invoke(Object value) {
        return LongFunctions.apply(epochMillis, value);
    }
}
