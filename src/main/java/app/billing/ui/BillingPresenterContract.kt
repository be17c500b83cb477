/*
 * Billing presenter contract, adding a call that loads the user's geo.
 */
package app.billing.ui

import app.content.Presenter

interface BillingPresenterContract : Presenter<BillingView> {
    fun setUserGeo()
}
