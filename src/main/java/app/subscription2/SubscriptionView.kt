/*
 * Lifecycle-owning view that shows subscription entries and supplies the Activity purchases launch
 * from.
 */
package app.subscription2

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.subscription.SubscriptionData

interface SubscriptionView : LifecycleOwner {
    fun showSubscriptions(subscriptionData: List<SubscriptionData>)
    fun getHostActivity(): Activity
}
