// Stand-in for Appodeal's analytics events of the SDK's own steps (Appodeal's core isn't served).
package com.appodeal.ads.analytics.models

import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class SdkInternalEvent : Event {
    class SdkInternalCmp(val timestampStartMs: Long, val timestampFinishMs: Long) : SdkInternalEvent()
    class SdkInternalConfig(val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent()
    class SdkInternalInit(val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent()
    class SdkInternalGet(
        val adType: AdType,
        val timestampStartMs: Long,
        val timestampFinishMs: Long,
        val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent()
    class SdkInternalPostBid(
        val adType: AdType,
        val timestampStartMs: Long,
        val timestampFinishMs: Long,
        val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent()
    class SdkRender(val adType: AdType, val timestampStartMs: Long, val result: ResultCode) : SdkInternalEvent()
    class SdkInitializationFinished(val timestampStartMs: Long, val timestampFinishMs: Long) : SdkInternalEvent()
    class SdkIldReceived(
        val adType: AdType,
        val timestampStartMs: Long,
        val impressionLevelData: ImpressionLevelData?,
    ) : SdkInternalEvent()
}
