package store

import premium.presentation.PaywallPresenter
import premium.presentation.PaywallView

/**
 * The paywall of the "premium already used" screen: the app sells nothing there, so it asks the
 * view for nothing; the screen shows its fixed text.
 */
class NoOpPremiumStore : PaywallPresenter {

    override fun attachView(view: PaywallView) = Unit

    override fun detachView() = Unit

    override fun showPaywall() = Unit
}
