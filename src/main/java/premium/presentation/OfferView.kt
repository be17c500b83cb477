/*
 * Offer screen contract: shows the offer duration in whole hours, or hides it.
 */
package premium.presentation

import androidx.lifecycle.LifecycleOwner

interface OfferView : LifecycleOwner {

    fun showOfferDuration(durationInHours: Int)

    fun hideOffer()

}
