// Stands in for the VK push SDK's BaseAnalyticsSender (not served): an analytics sender with the SDK's base parameters.
package com.vk.push.core.analytics

import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.feature.FeatureManager

abstract class BaseAnalyticsSender(
    featureManager: FeatureManager,
    timingsStore: AnalyticsTimingsStore,
    logger: Logger
) {
    abstract suspend fun getBaseParams(): Map<String, String>

    abstract suspend fun sendImpl(event: BaseAnalyticsEvent, params: Map<String, String>)
}
