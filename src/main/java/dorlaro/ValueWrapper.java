/*
 * Adapts the static Functions.a to java.util.function.Function, passing the argument unchanged.
 */
package dorlaro;

import java.util.function.Function;

import org.jsoup.internal.Functions;

public final class ValueWrapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return Functions.a(obj);
    }
}
