// Stand-in for Appodeal's mediation analytics events (the round start the waterfall factory makes).
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class MediationEvent {
    data class WaterfallRoundStart(
        val waterfallType: WaterfallType,
        val adType: AdType,
        val mainId: String,
        val impressionId: String,
    ) : MediationEvent()
}
