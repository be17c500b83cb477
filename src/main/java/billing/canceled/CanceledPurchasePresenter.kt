/*
 * Lifecycle contract: attach a view, handle subscribe clicks, then detach the view.
 */
package billing.canceled

interface CanceledPurchasePresenter {
    fun attach(view: CanceledPurchaseView)
    fun detach()
    fun onSubscribeClicked()
}
