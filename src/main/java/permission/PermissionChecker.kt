/*
 * Gates interstitial loading behind a permission check: load runs the subclass check only while
 * isGranted is false.
 */
package permission

import android.app.Activity
import ads.AdListener as AdListener2
import app.ads.rewarded.Interstitial
import app.advertising.interstitial.InterstitialRepository

@Suppress("TooGenericExceptionCaught")
abstract class PermissionChecker : InterstitialRepository {

    override fun load(
        activity: Activity,
        listener: AdListener2<Interstitial>
    ) {
        if (!isGranted) {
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
            // A check that throws resets isGranted and reports the load as failed. A check that
            // returns normally reports nothing to the listener.
            isGranted = false
            listener.onAdFailed()
        }
    }

    // Subclasses do the actual check; any failure is reported to the listener.
    @Throws(Exception::class)
    protected open fun checkPermission(activity: Activity) {
    }

    /**
     * Open so subclasses can supply their own state. With the default false, every load runs the
     * check.
     */
    protected open var isGranted: Boolean = false

    fun setPermitted(permission: Boolean) {
        permitted = permission
    }

    private var permitted = false
}
