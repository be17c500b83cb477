/*
 * Runs a block under a timeout and, when time runs out, throws the exception built by the caller's
 * factory instead of the timeout exception.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun <T : Any> withTimeoutOrThrow(
    timeMillis: Long,
    exceptionFactory: (TimeoutCancellationException) -> Exception,
    block: suspend CoroutineScope.() -> T
): T {
    return try {
        withTimeout(
            timeMillis = timeMillis,
            block = block
        )
    } catch (e: TimeoutCancellationException) {
        throw (exceptionFactory(e))
    }
}
