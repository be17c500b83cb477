// Stand-in for Appodeal's Amazon banner bid request of the AppLovin adapter (Appodeal's core and the APS SDK aren't
// served): it gets no bid.
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.DTBAdSize

class AmazonBidAction(private val size: DTBAdSize) {
    suspend operator fun invoke(): Pair<String, Any?>? = null
}
