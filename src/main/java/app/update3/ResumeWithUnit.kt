/*
 * Success callback that resumes a Unit continuation through resumeIfActive when invoked.
 */
package app.update3

import kotlinx.coroutines.CancellableContinuation
import app.coroutines.resumeIfActive

internal class ResumeWithUnit(
    private val continuation: CancellableContinuation<Unit>,
) : () -> Unit {
    override fun invoke(): Unit {
        continuation.resumeIfActive(Unit)
    }
}
