/*
 * Joins indexed queue operations with DisposableHandle, so a channel can also be disposed.
 */
package app.collections;

import rx.disposables.DisposableHandle;

public interface Channel<T> extends IndexedQueue<T>, DisposableHandle {
}
