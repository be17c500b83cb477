// Stands in for the success callback of an update info request of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies: hands the info to the waiting
// request.
package app.update3

import app.coroutines.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import ru.rustore.sdk.appupdate.model.AppUpdateInfo

class TriggerEvent(
    private val continuation: CancellableContinuation<AppUpdateInfo>,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        continuation.resumeIfActive(info)
    }
}
