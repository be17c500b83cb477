/*
 * Wraps a continuation as a no-argument callback: each call resumes it with Unit through
 * resumeIfActive.
 */
package app.update3

import app.coroutines.resumeIfActive
import kotlinx.coroutines.CancellableContinuation

class ResumeWithUnit2(
    private val continuation: CancellableContinuation<Unit>,
) : () -> Unit {

    override fun invoke() {
        continuation.resumeIfActive(Unit)
    }
}
