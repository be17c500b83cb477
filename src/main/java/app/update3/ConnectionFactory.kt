/*
 * Builds the service connection for an update-info request from the updater's context, mapper and
 * params, wiring the continuation into both outcomes so the suspended request resumes on either
 * success or failure.
 */
package app.update3

import android.content.ServiceConnection
import kotlinx.coroutines.CancellableContinuation
import ru.rustore.sdk.appupdate.model.AppUpdateInfo

internal class ConnectionFactory(
    private val updater: UpdateStarter,
) : (CancellableContinuation<AppUpdateInfo>) -> ServiceConnection {
    /**
     * Each call builds a new connection whose application id is the context's own package name;
     * params are rebuilt from the context on every call.
     */
    override fun invoke(continuation: CancellableContinuation<AppUpdateInfo>): ServiceConnection {
        return AppUpdateInfoConnection(
            context = updater.context,
            appUpdateInfoMapper = updater.appUpdateInfoMapper,
            applicationId = updater.context.packageName,
            appUpdateParams = updater.buildParams(updater.context),
            onSuccess = TriggerEvent(continuation),
            onError = UpdateInfoErrorHandler(continuation)
        )
    }
}
