// Stand-in for Appodeal's Amazon interstitial bidder of the AppLovin adapter (Appodeal's core isn't served).
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

object AmazonInterstitialBidder {
    val bidLoader = AmazonBidder()
}
