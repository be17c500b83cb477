/*
 * Sits between an upstream Single and its downstream observer, and runs the parent's onDispose
 * action when the subscription is disposed before it ends. It hands itself downstream as the
 * Disposable, so disposal from below goes through dispose here. One flag is shared by dispose,
 * onError and onSuccess, so only the first of them acts.
 */
package rx.single

import reactive.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class DisposeObserver<T>(
    private val downstream: SingleObserver<T>,
    private val parent: DisposeSingle<T>,
) : SingleObserver<T>, Disposable {

    private val disposed: AtomicBoolean = AtomicBoolean()

    private val upstreamDisposable = AtomicReference<Disposable?>(null)

    override fun onSubscribe(d: Disposable) {
        upstreamDisposable.compareAndSet(null, d)
        if(isDisposed) {
            upstreamDisposable.getAndSet(null)?.dispose()
        }
        downstream.onSubscribe(this)
    }

    override fun dispose() {
        if(disposed.compareAndSet(false, true)) {
            // If onDispose throws, upstream is still disposed and the failure is sent downstream
            // as an error.
            runCatching {
                parent.onDispose()
            }.onFailure {
                upstreamDisposable.getAndSet(null)?.dispose()
                downstream.onError(it)
            }.onSuccess {
                upstreamDisposable.getAndSet(null)?.dispose()
            }
        }
    }

    override val isDisposed: Boolean
        get() = disposed.get()

    override fun onError(e: Throwable) {
        if(disposed.compareAndSet(false, true)) {
            downstream.onError(e)
        }
    }

    override fun onSuccess(item: T) {
        if(disposed.compareAndSet(false, true)) {
            downstream.onSuccess(item)
        }
    }
}
