// Stands in for the VK push SDK's safeResume (util, not served): resumes a continuation only while it is active.
package util

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) resume(value)
}
