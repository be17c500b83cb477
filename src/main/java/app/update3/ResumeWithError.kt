/*
 * Wraps a continuation as an AppError callback: each call passes the error to the continuation's
 * resumeWithErrorIfActive.
 */
package app.update3

import app.coroutines.resumeWithErrorIfActive
import errors.AppError
import kotlinx.coroutines.CancellableContinuation

class ResumeWithError(
    private val continuation: CancellableContinuation<Unit>,
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        continuation.resumeWithErrorIfActive(error)
    }
}
