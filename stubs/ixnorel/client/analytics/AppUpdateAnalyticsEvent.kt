// Stands in for the push client SDK's app update analytics event (ixnorel.client.analytics, not served).
package ixnorel.client.analytics

import com.vk.push.common.analytics.BaseAnalyticsEvent

class AppUpdateAnalyticsEvent : BaseAnalyticsEvent("app_update") {
    override val params: Map<String, String> = emptyMap()
}
