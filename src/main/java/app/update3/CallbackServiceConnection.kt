/*
 * Service connection that calls performUpdate on the remote update service for applicationId and
 * relays the answer. It mirrors the start-update connection: the remote callback's success or
 * coded error, a thrown exception, or a disconnect each produce one report to the caller and then
 * unbind this connection from the context.
 */
package app.update3

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import errors.AppError
import ru.rustore.sdk.appupdate.errors.RemoteProviderErrors
import app.coroutines.unbindServiceSafely

internal class CallbackServiceConnection(
    private val context: Context,
    private val applicationId: String,
    private val onSuccess: () -> Unit,
    private val onError: (AppError) -> Unit,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            // Labelled this is needed because the callback object declares its own onSuccess and
            // onError.
            AppUpdateService.Stub.asInterface(service).performUpdate(applicationId, object : NewsViewHolder.Callback {
                override fun onSuccess() {
                    this@CallbackServiceConnection.onSuccess.invoke()
                    // Released only after the caller has been told, on both the success and the
                    // error branch.
                    context.unbindServiceSafely(this@CallbackServiceConnection)
                }

                override fun onError(code: Int, errorMessage: String) {
                    // The remote integer code and message are mapped by RemoteProviderErrors into
                    // the error handed on.
                    this@CallbackServiceConnection.onError(RemoteProviderErrors.toRuStoreException(code, errorMessage))
                    context.unbindServiceSafely(this@CallbackServiceConnection)
                }
            })
        } catch (ex: Exception) {
            onError(AppError(ex.message ?: ""))
            context.unbindServiceSafely(this)
        }
    }

    /**
     * A dropped service ends the request with an error and the binding is released.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        onError(AppError("onServiceDisconnected"))
        context.unbindServiceSafely(this)
    }
}
