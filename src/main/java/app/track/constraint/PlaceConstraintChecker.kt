/*
 * Returns 1 or 2 for a track at a place. Search places need a cover plus either unrestricted rules
 * or a purchase. Offline places always pass. Any other place applies that same test only when the
 * network is unavailable.
 */
package app.track.constraint

import app.billing.PurchaseManager
import app.cipher.StatusCheck
import app.playback.OfflinePlace
import app.playback.SearchPlace
import app.playback.TrackPlace
import net.solnoto.core.model.Track

class PlaceConstraintChecker(
    private val billingRepository: PurchaseManager,
    private val networkConnectionRepository: StatusCheck,
) : TrackPlaceConstraint {

    private fun isPremiumTrackAvailable(track: Track): Boolean {
        val isPremium = billingRepository.isPurchased()
        val isRestrictedTrack = track.rules.isRestricted()
        // No cover always gives false. With a cover, the result is true when the rules are
        // unrestricted, or when they are restricted and a purchase exists.
        return if (isRestrictedTrack && track.hasCover() && isPremium) {
            true
        } else track.hasCover() && !isRestrictedTrack
    }

    // 1: allowed, 2: restricted
    override fun checkPlace(track: Track, trackPlace: TrackPlace): Int {
        return if (trackPlace is SearchPlace) {
            if (isPremiumTrackAvailable(track)) {
                1
            } else {
                2
            }
        } else if (trackPlace is OfflinePlace) {
            1
        } else {
            if (!networkConnectionRepository.isAvailable()) {
                if (isPremiumTrackAvailable(track)) {
                    1
                } else {
                    2
                }
            } else {
                1
            }
        }
    }


}
