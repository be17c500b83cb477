/*
 * Lifecycle owner that also exposes its host Activity for dialogs and intents.
 */
package app.billing.purchased

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface PurchasedScreenView : LifecycleOwner {

    fun getHostActivity(): Activity
}
