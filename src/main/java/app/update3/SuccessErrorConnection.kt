/*
 * Service connection that registers a callback with the remote update service for applicationId.
 * An exception during registration or loss of the service is reported through onError, after which
 * the connection unbinds itself from the context.
 */
package app.update3

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import errors.AppError
import app.coroutines.unbindServiceSafely

internal class SuccessErrorConnection(
    private val context: Context,
    private val applicationId: String,
    private val onSuccess: () -> Unit,
    private val onError: (AppError) -> Unit,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            AppUpdateService.Stub.asInterface(service).registerCallback(applicationId, object : AppUpdateCallback{

            })
        } catch (ex: Exception) {
            onError(AppError(ex.message ?: ""))
            context.unbindServiceSafely(this)
        }
    }

    /**
     * A service disconnect is surfaced as an error before the binding is released.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        onError(AppError("onServiceDisconnected"))
        context.unbindServiceSafely(this)
    }
}
