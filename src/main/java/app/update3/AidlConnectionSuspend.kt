/*
 * Suspends the caller until an AIDL binding reports back. A connection is built from the
 * continuation and stored in the shared reference before binding is requested, so the reference
 * holds it even if binding then fails. The connection's own callbacks, a bind error passed to
 * ErrorResumer, or an exception thrown here can each end the suspension.
 */
package app.update3

import android.content.ServiceConnection
import errors.AppError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.coroutines.resumeWithErrorIfActive

internal class AidlConnectionSuspend(
    private val connectionFactory: (CancellableContinuation<Any>) -> ServiceConnection,
    private val connectionRef: Ref.ObjectRef<ServiceConnection>,
    private val updater: UpdateStarter,
) {
    suspend fun run(): Any = suspendCancellableCoroutine { continuation ->
        try {
            val connection = connectionFactory.invoke(continuation)
            // Set before bindAidl so code sharing this reference, such as an unbind step, can
            // reach the connection even when binding throws.
            connectionRef.element = connection
            updater.bindAidl(updater.context, ErrorResumer(continuation), connection)
        } catch (error: Throwable) {
            // Covers failures both in building the connection and in requesting the bind.
            continuation.resumeWithErrorIfActive(error)
        }
    }

    private class ErrorResumer(
        private val continuation: CancellableContinuation<Any>,
    ) : (AppError) -> Unit {
        override fun invoke(error: AppError) {
            continuation.resumeWithErrorIfActive(error)
        }
    }
}
