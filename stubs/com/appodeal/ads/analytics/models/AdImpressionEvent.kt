// Stand-in for Appodeal's analytics events of one ad impression (Appodeal's core isn't served).
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class AdImpressionEvent(val adImpressionParams: Params) : Event {
    class Params(
        val adType: AdType,
        val impressionId: String,
        val placementId: Int,
        val adNetwork: String,
        val adUnitName: String,
        val demandSource: String,
        val ecpm: Double,
    )

    class AdClicked(adImpressionParams: Params) : AdImpressionEvent(adImpressionParams)
    class AdClosed(adImpressionParams: Params) : AdImpressionEvent(adImpressionParams)
    class AdRewarded(adImpressionParams: Params) : AdImpressionEvent(adImpressionParams)
    class AdShown(adImpressionParams: Params) : AdImpressionEvent(adImpressionParams)
    class AdViewRender(adImpressionParams: Params) : AdImpressionEvent(adImpressionParams)
    class AdShowFailed(adImpressionParams: Params, val networkError: String?, val appodealSdkError: String?) :
        AdImpressionEvent(adImpressionParams)
}
