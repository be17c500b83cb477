// Stand-in for Appodeal's mediation analytics events (the waterfall and its rounds).
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class MediationEvent : Event {
    data class WaterfallStart(val adType: AdType, val impressionId: String, val mainId: String) : MediationEvent()

    data class WaterfallFinish(val adType: AdType, val impressionId: String, val mainId: String, val result: WaterfallResult) :
        MediationEvent()

    data class WaterfallCancel(val adType: AdType, val impressionId: String, val mainId: String, val result: WaterfallResult) :
        MediationEvent()

    data class WaterfallRoundStart(
        val waterfallType: WaterfallType,
        val adType: AdType,
        val mainId: String,
        val impressionId: String,
    ) : MediationEvent()

    data class WaterfallRoundFinish(
        val waterfallType: WaterfallType,
        val adType: AdType,
        val impressionId: String,
        val mainId: String,
        val result: WaterfallResult,
    ) : MediationEvent()
}
