/*
 * A lifecycle owner that also exposes its Activity, which is needed to launch a purchase.
 */
package billing.canceled

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface CanceledPurchaseView : LifecycleOwner {
    val activity: Activity
}
