package com.appodeal.ads.adapters.applovin_max.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd
import com.appodeal.ads.adapters.applovin_max.AppLovinMaxAdapter
import com.appodeal.ads.adapters.applovin_max.mediation.AmazonBidLoader

/**
 * Action to load an interstitial ad.
 *
 *
 * @property ad The interstitial ad instance to be loaded.
 * @property adapter The adapter instance associated with the ad.
 */
internal class LoadInterstitialAction(
    val ad: MaxInterstitialAd,
    val adapter: AppLovinMaxAdapter
) {

    /**
     * Bids are applied before loading so their local extra parameters are already set on the ad
     * when the load request starts.
     */
    suspend operator fun invoke() {
        AmazonBidLoader.applyInterstitialBids(ad, adapter.bids)
        ad.loadAd()
    }
}
