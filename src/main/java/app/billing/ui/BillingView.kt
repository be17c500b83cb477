/*
 * Screen the billing presenter drives, with one show method per outcome. As a LifecycleOwner, it
 * bounds the presenter's LiveData observers.
 */
package app.billing.ui

import androidx.lifecycle.LifecycleOwner
import app.content.BaseView as PushTokenApi

interface BillingView : PushTokenApi, LifecycleOwner {
    fun showStateError()
    fun showPurchased()
    fun showEmptyProducts()
    fun showRestrictedRegion()
    fun showSubscriptionOffers()
    fun showProducts()
    fun showNoNetwork()
}
