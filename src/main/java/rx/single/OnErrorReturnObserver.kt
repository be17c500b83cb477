/*
 * Turns an upstream error into a success by calling the parent's mapper, and passes successes
 * through unchanged. The upstream Disposable is handed straight to downstream, so disposal from
 * below reaches upstream directly.
 */
package rx.single

import reactive.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class OnErrorReturnObserver<T>(
    private val downstream: SingleObserver<T>,
    private val parent: OnErrorReturn<T>
) : SingleObserver<T>, Disposable {

    private val disposed: AtomicBoolean = AtomicBoolean()

    private val upstreamDisposable: AtomicReference<Disposable?> = AtomicReference<Disposable?>(null)

    override fun onSubscribe(d: Disposable) {
        downstream.onSubscribe(d)
    }

    override fun dispose() {
        if(disposed.compareAndSet(false, true)) {
            upstreamDisposable.getAndSet(null)?.dispose()
        }
    }

    override val isDisposed: Boolean
        get() = disposed.get()

    override fun onError(e: Throwable) {
        // Only the first terminal signal passes; if mapper throws, that new error goes downstream
        // in place of the original.
        if(disposed.compareAndSet(false, true)) {
            runCatching {
                parent.mapper(e)
            }.onSuccess {
                downstream.onSuccess(it)
            }.onFailure {
                downstream.onError(it)
            }
        }
    }

    override fun onSuccess(item: T) {
        if(disposed.compareAndSet(false, true)) {
            downstream.onSuccess(item)
        }
    }
}
