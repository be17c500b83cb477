package app.rx3

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Waits for the single's value without blocking the thread; cancelling the coroutine disposes
 * the subscription.
 */
suspend fun <T : Any> SingleSource<T>.await(): T = suspendCancellableCoroutine { continuation ->
    subscribe(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
            continuation.invokeOnCancellation { d.dispose() }
        }

        override fun onSuccess(t: T) {
            continuation.resume(t)
        }

        override fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    })
}
