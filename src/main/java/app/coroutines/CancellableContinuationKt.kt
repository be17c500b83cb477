/*
 * Resume a cancellable continuation with a value or an error only while it is active; otherwise
 * the call does nothing.
 */
package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}

fun <T> CancellableContinuation<T>.resumeWithErrorIfActive(error: Throwable) {
    if (isActive) {
        resumeWithException(error)
    }
}
