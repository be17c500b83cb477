/*
 * Lets a caller subscribe to a Single with two plain callbacks and get back a Disposable. One
 * disposed flag is shared by dispose, onError and onSuccess, and each acts only if it flips that
 * flag first, so at most one callback ever runs and none runs after disposal.
 */
package rx.single

import reactive.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

private class CallbackObserver<T>(
    private val onErrorCallback: (Throwable) -> Unit,
    private val onSuccessCallback: (T) -> Unit
) : SingleObserver<T>, Disposable {

    private val disposed: AtomicBoolean = AtomicBoolean()

    private val upstreamDisposable = AtomicReference<Disposable?>(null)

    override fun onSubscribe(d: Disposable) {
        // If dispose ran before the upstream handle arrived, that handle is disposed at once, so a
        // late subscription does not keep running.
        upstreamDisposable.compareAndSet(null, d)
        if(isDisposed) {
            upstreamDisposable.getAndSet(null)?.dispose()
        }
    }

    override fun dispose() {
        if(disposed.compareAndSet(false, true)) {
            upstreamDisposable.getAndSet(null)?.dispose()
        }
    }

    override val isDisposed: Boolean
        get() = disposed.get()

    override fun onError(e: Throwable) {
        if(disposed.compareAndSet(false, true)) {
            onErrorCallback(e)
        }
    }

    override fun onSuccess(item: T) {
        if(disposed.compareAndSet(false, true)) {
            onSuccessCallback(item)
        }
    }
}

/** Subscribes with callbacks for the item and the error; the returned disposable ends the subscription. */
fun <T> Single<T>.subscribe(onError: (Throwable) -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable =
    CallbackObserver(onError, onSuccess).also { subscribe(it) }
