// Stand-in for Appodeal's analytics events of the public API calls (Appodeal's core isn't served).
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class PublicApiEvent : Event {
    object SdkApiInitialized : PublicApiEvent()
    class SdkApiCache(val adType: AdType) : PublicApiEvent()
    class SdkApiCanShow(val adType: AdType, val result: ResultCode) : PublicApiEvent()
    class SdkApiHide(val adType: AdType) : PublicApiEvent()
    class SdkApiShow(val adType: AdType, val result: ResultCode) : PublicApiEvent()
    class SdkApiIsLoaded(val adType: AdType, val isLoaded: Boolean) : PublicApiEvent()
}
