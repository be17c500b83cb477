/*
 * A Supplier that returns a new, empty jsoup Nodes collection on every call.
 */
package jsoup.functions;

import java.util.function.Supplier;

import org.jsoup.select.Nodes;

public final class NodesSupplier implements Supplier {
    @Override
    public final Object get() {
        return new Nodes();
    }
}
