/*
 * A minimal queue contract in which poll may throw a checked Exception.
 */
package app.collections;

public interface Queue<T> {

    void clear();
    boolean offer(final T element);
    boolean isEmpty();
    T poll() throws Exception;
}
