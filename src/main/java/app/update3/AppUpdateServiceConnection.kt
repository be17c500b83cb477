/*
 * Service connection that asks the remote update service to start an update for applicationId. The
 * remote side answers through a callback with success or an error code and message, and either
 * answer, a thrown exception or a disconnect leads to exactly one report followed by an unbind.
 * Callers learn the outcome only through onSuccess or onError.
 */
package app.update3

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import errors.AppError
import ru.rustore.sdk.appupdate.errors.RemoteProviderErrors
import app.coroutines.unbindServiceSafely

internal class AppUpdateServiceConnection(
    private val context: Context,
    private val applicationId: String,
    private val onSuccess: () -> Unit,
    private val onError: (AppError) -> Unit,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            // The anonymous callback shadows this class's onSuccess and onError, so the outer
            // members are reached through the labelled this.
            AppUpdateService.Stub.asInterface(service).startUpdate(applicationId, object : NewsViewHolder.Callback {
                override fun onSuccess() {
                    this@AppUpdateServiceConnection.onSuccess.invoke()
                    // Unbinding happens after the result is delivered, so the connection is
                    // released once the remote side has answered.
                    context.unbindServiceSafely(this@AppUpdateServiceConnection)
                }

                override fun onError(code: Int, errorMessage: String) {
                    // The remote code and message are turned into an error by RemoteProviderErrors
                    // before they reach the caller.
                    this@AppUpdateServiceConnection.onError(RemoteProviderErrors.toRuStoreException(code, errorMessage))
                    context.unbindServiceSafely(this@AppUpdateServiceConnection)
                }
            })
        } catch (ex: Exception) {
            onError(AppError(ex.message ?: ""))
            context.unbindServiceSafely(this)
        }
    }

    /**
     * A lost service is treated like a failed update and also ends the binding.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        onError(AppError("onServiceDisconnected"))
        context.unbindServiceSafely(this)
    }
}
