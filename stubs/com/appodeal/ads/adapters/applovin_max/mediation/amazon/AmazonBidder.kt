// Stand-in for Appodeal's Amazon bid loader of the AppLovin adapter (Appodeal's core and the APS SDK aren't served):
// it gets no bid.
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.DTBAdSize

class AmazonBidder {
    suspend fun loadBid(size: DTBAdSize, price: Long): Pair<String, Any?>? = null
}
