/*
 * Decides whether ExpiringOfflineDialog should be created, fetching product specifications lazily
 * through the supplied function on each request. A dialog is returned only if all of these hold:
 * the product is purchased or canceled, its source is not rewarded, the stored far-future time has
 * passed, and the recorded show time is more than 12 hours old.
 */
package app.clicks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.isPurchasedOrCanceled
import app.cipher.AppPreferences
import dialogs.DialogProvider

class ExpiringSubscriptionDialogProvider(private val getProductSpecifications: () -> ProductSpecifications?) : DialogProvider {
    private fun canShowDialog(context: Context): Boolean {
        // With no specifications available, the dialog is never shown.
        val specs = getProductSpecifications() ?: return false
        if (specs.isPurchasedOrCanceled() && specs.productSource != ProductSource.PRODUCT_SOURCE_REWARDED) {
            val now = System.currentTimeMillis()
            // 12 * 60 * 60 * 1000 = 43,200,000 ms. A show time recorded at T lets the dialog
            // appear again only once now exceeds T + 43,200,000.
            return AppPreferences.getFarFutureTime(context) < now
                && AppPreferences.getDialogSubscriptionExpirationShowTime(context) < now - 12 * 60 * 60 * 1000 // 12 hours
        }
        return false
    }

    override fun createDialog(activity: Activity, currentTimestampInMills: Long): Dialog? {
        return if (canShowDialog(activity)) {
            ExpiringOfflineDialog(activity)
        } else {
            null
        }
    }

    companion object {

    }
}
