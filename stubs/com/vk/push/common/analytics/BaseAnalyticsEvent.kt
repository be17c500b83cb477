// Stands in for the VK push SDK's BaseAnalyticsEvent (not served): a named event with string params.
package com.vk.push.common.analytics

abstract class BaseAnalyticsEvent(val eventType: String) {
    abstract val params: Map<String, String>
}
