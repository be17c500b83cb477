/*
 * Adapts the static Functions.b to java.util.function.Function, passing the argument unchanged.
 */
package dorlaro;

import java.util.function.Function;

import org.jsoup.internal.Functions;

public final class ValueCaster implements Function {
    @Override
    public final Object apply(Object obj) {
        return Functions.b(obj);
    }
}
