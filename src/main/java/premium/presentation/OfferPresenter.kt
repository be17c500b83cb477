/*
 * Presenter contract for an offer screen, adding showOffer and onClosed.
 */
package premium.presentation

interface OfferPresenter : MvpPresenter<OfferView> {

    fun showOffer()

    fun onClosed()

}
