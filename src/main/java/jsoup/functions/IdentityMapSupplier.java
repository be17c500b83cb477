/*
 * A Supplier that returns a new, empty IdentityHashMap, whose keys compare by reference, on every
 * call.
 */
package jsoup.functions;

import java.util.IdentityHashMap;
import java.util.function.Supplier;

public final class IdentityMapSupplier implements Supplier {
    @Override
    public final Object get() {
        return new IdentityHashMap();
    }
}
