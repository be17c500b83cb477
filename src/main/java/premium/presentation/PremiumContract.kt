/*
 * Presenter contract binding MvpPresenter to PremiumView, implemented by PremiumPresenter.
 */
package premium.presentation

interface PremiumContract : MvpPresenter<PremiumView>
