/*
 * A Callable whose call declares no checked exception, so callers can skip the try block.
 */
package app.collections;

import java.util.concurrent.Callable;

public interface UncheckedCallable<T> extends Callable<T> {

    @Override
    T call();
}
