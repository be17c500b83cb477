/*
 * Gathers Amazon bids for a list of slots and attaches them to AppLovin MAX ads as local extra
 * parameters. Each of the three apply functions calls loadAmazonBids with an ad format, then sets
 * every returned key/value pair on its ad. loadAmazonBids picks an Amazon ad size from the format
 * and slot type, then hands it to a format-specific bidder or a timed bid action, and keeps only
 * non-null results. Whether the Amazon SDK is present is checked once and cached.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonBidAction
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonInterstitialBidder
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonRewardedBidder
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.withTimeoutOrNull

internal object AmazonBidLoader {

    /**
     * The probe runs on the first read of value and its result is reused afterwards, so the SDK
     * check happens at most once.
     */
    val amazonAvailable: Lazy<Boolean> = lazy(::isAmazonAvailable)

    // Touches an SDK class to find out whether the Amazon SDK is present
    fun isAmazonAvailable(): Boolean {
        // If reading the member throws an Exception, the SDK is treated as absent and false is
        // returned.
        return try {
            DTBAdRequest.a
            true
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Banner, leader and MREC views all come through here; adFormat alone decides which Amazon
     * size loadAmazonBids builds.
     */
    suspend fun applyBannerBids(
        adView: MaxAdView,
        bids: ArrayList<DialogClickListener>,
        adFormat: MaxAdFormat
    ) {
        loadAmazonBids(bids, adFormat).forEach { (key, value) ->
            adView.setLocalExtraParameter(key, value)
        }
    }

    suspend fun applyInterstitialBids(
        ad: MaxInterstitialAd,
        bids: ArrayList<DialogClickListener>,
    ) {
        loadAmazonBids(bids, MaxAdFormat.INTERSTITIAL).forEach { (key, value) ->
            ad.setLocalExtraParameter(key, value)
        }
    }

    suspend fun applyRewardedBids(
        ad: MaxRewardedAd,
        bids: ArrayList<DialogClickListener>,
    ) {
        loadAmazonBids(bids, MaxAdFormat.REWARDED).forEach { (key, value) ->
            ad.setLocalExtraParameter(key, value)
        }
    }

    /**
     * Slots are processed one after another. An empty input, or slots that all fail, gives an
     * empty list.
     */
    suspend fun loadAmazonBids(
        bids: ArrayList<DialogClickListener>,
        adFormat: MaxAdFormat
    ): List<Pair<String, Any?>> {
        val bidsList = ArrayList<Pair<String, Any?>>()
        for (bid in bids) {
            val pair =
                when (bid) {
                    is AmazonSlot -> {
                        val uuid: String = bid.uuid
                        var result: Pair<String, Any?>? = null

                        // A missing SDK is checked before an empty UUID. Either case only logs and
                        // leaves result null, so the slot adds nothing.
                        if (!AmazonBidLoader.amazonAvailable.value) logInternal(
                            "AmazonAdLoader",
                            "Amazon SDK is not available"
                        )
                        else if (uuid.isEmpty()) logInternal("AmazonAdLoader", "Slot UUID is empty")
                        else {
                            val price = bid.price
                            result =
                                when (adFormat) {
                                    MaxAdFormat.INTERSTITIAL -> {
                                        // Type "video" gives a 320x480 video size, while "static"
                                        // or any other type gives the plain interstitial size.
                                        val size = when (bid.type) {
                                            "static" -> DTBAdSize.DTBInterstitialAdSize(uuid)
                                            "video" -> DTBAdSize.DTBVideo(320, 480, uuid)
                                            else -> DTBAdSize.DTBInterstitialAdSize(uuid)
                                        }
                                        AmazonInterstitialBidder.bidLoader.loadBid(size, price)
                                    }

                                    MaxAdFormat.REWARDED -> {
                                        val size = DTBAdSize.DTBVideo(320, 480, uuid)
                                        AmazonRewardedBidder.bidLoader.loadBid(size, price)
                                    }
                                    MaxAdFormat.BANNER -> {
                                        val size = DTBAdSize(320, 50, uuid)
                                        // The slot's price is passed as the timeout to
                                        // withTimeoutOrNull. If the bid action does not finish in
                                        // time, the result is null and the slot is dropped.
                                        withTimeoutOrNull(price) { AmazonBidAction(size)() }
                                    }

                                    MaxAdFormat.LEADER -> {
                                        val size = DTBAdSize(728, 90, uuid)
                                        withTimeoutOrNull(price) { AmazonBidAction(size)() }
                                    }

                                    MaxAdFormat.MREC -> {
                                        val size = DTBAdSize(300, 250, uuid)
                                        withTimeoutOrNull(price) { AmazonBidAction(size)() }
                                    }

                                    else -> null
                                }
                        }
                        result
                    }
                    else -> {
                        // Any element that is not an AmazonSlot ends the whole call with this
                        // exception, so no bids from that call are returned.
                        throw NoWhenBranchMatchedException()
                    }
                }
            // Null results are skipped, so a failed slot leaves no entry in the returned list.
            if (pair != null) bidsList.add(pair)
        }
        return bidsList
    }
}
