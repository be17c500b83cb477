// Stands in for the VK push SDK's AnalyticsSender (not served): sends the SDK's analytics events.
package com.vk.push.common.analytics

interface AnalyticsSender {
    suspend fun send(event: BaseAnalyticsEvent)
}
