/*
 * Generic zero-argument source of a value of type T.
 */
package supplier;

public interface ValueSupplier<T> {
    T get();
}
