// Stand-in for Appodeal's analytics events of one ad unit's life (Appodeal's core isn't served).
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class AdUnitsEvent(val adUnitParams: Params) : Event {
    class Params(
        val waterfallType: WaterfallType,
        val adType: AdType,
        val impressionId: String,
        val adUnitName: String,
        val ecpm: Double,
        val adNetwork: String,
    )

    class AdUnitStart(adUnitParams: Params) : AdUnitsEvent(adUnitParams)
    class AdUnitExpired(adUnitParams: Params) : AdUnitsEvent(adUnitParams)
    class AdUnitRevenue(
        adUnitParams: Params,
        val revenue: Double,
        val precision: ResultCode?,
        val currency: String,
        val demandSource: String,
    ) : AdUnitsEvent(adUnitParams)
    class AdUnitFinish(adUnitParams: Params, val result: ResultCode) : AdUnitsEvent(adUnitParams)
}
