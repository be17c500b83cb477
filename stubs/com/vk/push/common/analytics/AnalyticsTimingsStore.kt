// Stands in for the VK push SDK's AnalyticsTimingsStore (not served): the times of the SDK's analytics events; it keeps nothing.
package com.vk.push.common.analytics

class AnalyticsTimingsStore
