/*
 * Kotlin one-argument function that hands each call to ObjectFunctions.map.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public final class UnaryFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ObjectFunctions.map(value);
    }
}
