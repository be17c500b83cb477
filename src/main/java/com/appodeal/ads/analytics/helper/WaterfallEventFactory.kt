/*
 * Builds the round-start mediation event for one ad unit. The waterfall type comes from the
 * precache flag first, and otherwise from how many parent requests sit above the request. The
 * event also carries the request's ad type, its impression id and its main id, which becomes an
 * empty string when absent.
 */
package com.appodeal.ads.analytics.helper

import com.appodeal.ads.AdUnitParams
import com.appodeal.ads.TrackArrayAdapterDependencies
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.WaterfallType

object WaterfallEventFactory {

    fun createWaterfallRoundStart(adRequest: TrackArrayAdapterDependencies, adUnit: AdUnitParams): MediationEvent.WaterfallRoundStart {
        val waterfallType = when {
            adUnit.isPrecache -> WaterfallType.Precache
            else -> {
                val parent = adRequest.parent
                if (parent == null) {
                    WaterfallType.Main
                } else {
                    // Every ancestor is counted. A request whose parent has no parent gives
                    // PostBid(1), and one more level gives PostBid(2).
                    var postBidNum = 0
                    var currentParent: TrackArrayAdapterDependencies? = parent
                    while (currentParent != null) {
                        postBidNum++
                        currentParent = currentParent.parent
                    }
                    WaterfallType.PostBid(postBidNum)
                }
            }
        }
        return MediationEvent.WaterfallRoundStart(
            waterfallType = waterfallType,
            adType = adRequest.type,
            mainId = adRequest.mainId ?: "",
            impressionId = adRequest.impressionId,
        )
    }
}
