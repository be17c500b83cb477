/*
 * Presenter contract for a paywall screen, adding showPaywall to attach and detach.
 */
package premium.presentation

interface PaywallPresenter : MvpPresenter<PaywallView> {

    fun showPaywall()

}
