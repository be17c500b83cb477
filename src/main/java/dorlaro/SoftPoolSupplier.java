package dorlaro;

import java.util.function.Supplier;

import org.jsoup.internal.SoftPool;

/**
 * Supplier adapter returning whatever SoftPool.a produces on each get call.
 */
public final class SoftPoolSupplier implements Supplier {
    @Override
    public final Object get() {
        return SoftPool.a();
    }
}
