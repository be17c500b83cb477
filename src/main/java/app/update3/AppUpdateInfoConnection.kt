/*
 * Service connection that, once bound, asks the remote update service for update info about
 * applicationId, sending the params as a bundle. An exception from that request, or loss of the
 * service, is reported through onError, and the connection then unbinds itself from the context.
 * Each error path reports first and unbinds second.
 */
package app.update3

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import errors.AppError
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateParams
import ru.rustore.sdk.appupdate.model.toBundle
import app.coroutines.unbindServiceSafely

internal class AppUpdateInfoConnection(
    private val context: Context,
    private val appUpdateInfoMapper: AppUpdateInfoMapper,
    private val applicationId: String,
    private val appUpdateParams: AppUpdateParams,
    private val onSuccess: (AppUpdateInfo) -> Unit,
    private val onError: (AppError) -> Unit,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            // The binder is wrapped through the generated Stub, so this call crosses into the
            // remote service's process.
            AppUpdateService.Stub.asInterface(service).getUpdateInfo(applicationId, appUpdateParams.toBundle(), object : AppUpdateInfoCallback {

            })
        } catch (ex: Exception) {
            // A null exception message becomes an empty string, so AppError is always built from a
            // non-null value.
            onError(AppError(ex.message ?: ""))
            context.unbindServiceSafely(this)
        }
    }

    /**
     * Android calls this when the bound service's process goes away; it is reported as an error
     * and the binding is dropped.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        onError(AppError("onServiceDisconnected"))
        context.unbindServiceSafely(this)
    }
}
