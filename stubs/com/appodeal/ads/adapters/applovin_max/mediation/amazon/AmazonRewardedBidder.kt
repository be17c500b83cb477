// Stand-in for Appodeal's Amazon rewarded bidder of the AppLovin adapter (Appodeal's core isn't served).
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

object AmazonRewardedBidder {
    val bidLoader = AmazonBidder()
}
