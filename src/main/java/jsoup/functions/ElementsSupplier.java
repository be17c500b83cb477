/*
 * A Supplier that returns a new, empty jsoup Elements list on every call.
 */
package jsoup.functions;

import java.util.function.Supplier;

import org.jsoup.select.Elements;

public final class ElementsSupplier implements Supplier {
    @Override
    public final Object get() {
        return new Elements();
    }
}
