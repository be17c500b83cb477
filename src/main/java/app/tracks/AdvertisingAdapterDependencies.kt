/*
 * Bundles the ad presenter and the RetryPolicy that the ad adapter reads.
 */
package app.tracks

import ads.AdPresenter
import settings.RetryPolicy

data class AdvertisingAdapterDependencies(
    val adPresenter: AdPresenter,
    val adAdapterPreferences: RetryPolicy
) {

}
