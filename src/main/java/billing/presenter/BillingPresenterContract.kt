/*
 * The contract of a billing presenter: attaching and detaching a view, plus a refresh request.
 */
package billing.presenter

interface BillingPresenterContract {
    fun detachView()
    fun attachView(view: BillingView)
    fun refresh()
}
