package permission

import android.app.Activity
import callback.AdListener2
import interstitial.Interstitial
import repository.InterstitialRepository

@Suppress("TooGenericExceptionCaught")
abstract class PermissionChecker : InterstitialRepository {

    override fun request(
        activity: Activity,
        listener: AdListener2<Interstitial>
    ) {
        // Nothing happens once granted is true, so a second request after success makes no call
        // and never reaches the listener.
        if (!getGranted()) {
            tryRequest(activity, listener)
        }
    }

    private fun tryRequest(
        activity: Activity,
        listener: AdListener2<Interstitial>
    ) {
        try {
            checkPermission(activity)
        } catch (e: Exception) {
            // A throwing check resets granted before the error callback, so the next request tries
            // again.
            setGranted(false)
            listener.onError()
        }
    }

    // Subclasses do the actual check; any failure is reported to the listener.
    @Throws(Exception::class)
    protected open fun checkPermission(activity: Activity) {
    }

    protected open fun getGranted(): Boolean {
        return granted
    }

    /**
     * Only stores permitted; nothing in this class reads it.
     */
    fun setPermitted(permission: Boolean) {
        permitted = permission
    }

    protected open fun setGranted(value: Boolean) {
        granted = value
    }

    private var granted = false
    private var permitted = false
}
