/*
 * Presenter contract: attach and detach a view, and handle cancel clicks.
 */
package app.billing.purchased

interface IPurchasedScreenPresenter {

    fun attach(view: PurchasedScreenView)

    fun detach()

    fun onCancelSolnotoSubscribeButtonClicked()
}
