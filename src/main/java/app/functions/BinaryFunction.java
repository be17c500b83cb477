/*
 * Kotlin two-argument function object that forwards both arguments to ObjectFunctions.combine and
 * returns its result.
 */
package app.functions;

import kotlin.jvm.functions.Function2;

public final class BinaryFunction implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return ObjectFunctions.combine(first, second);
    }
}
