/*
 * Error callback that ends a suspended update-info request with the given AppError, resuming
 * through resumeWithErrorIfActive.
 */
package app.update3

import errors.AppError
import kotlinx.coroutines.CancellableContinuation
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import app.coroutines.resumeWithErrorIfActive

internal class UpdateInfoErrorHandler(
    private val continuation: CancellableContinuation<AppUpdateInfo>,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        continuation.resumeWithErrorIfActive(error)
    }
}
