/*
 * Keeps an optional view between attachView and detachView, and forwards refresh to the
 * PurchaseManager whether or not a view is attached.
 */
package billing.presenter

import app.billing.PurchaseManager

class BillingPresenter(
    private val billingRepository: PurchaseManager
) : BillingPresenterContract {

    private var view: BillingView? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: BillingView) {
        this.view = view
    }

    override fun refresh() {
        billingRepository.refresh()
    }

}
