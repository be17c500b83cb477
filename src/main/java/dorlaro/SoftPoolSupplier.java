package dorlaro;

import java.util.function.Supplier;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;

/**
 * Supplier adapter returning, on each get call, a new soft reference to an empty stack: a thread's first pool in
 * jsoup's SoftPool.
 */
public final class SoftPoolSupplier implements Supplier {
    @Override
    public final Object get() {
        return new SoftReference<>(new ArrayDeque<>());
    }
}
