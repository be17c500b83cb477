// Stands in for the VK push SDK's installed-apps analytics event (not served): which push hosts are installed.
package app.analytics2

import com.vk.push.common.analytics.BaseAnalyticsEvent

class InstalledApps(packages: List<String>) : BaseAnalyticsEvent("installed_apps") {
    override val params: Map<String, String> = mapOf("packages" to packages.joinToString(","))
}
