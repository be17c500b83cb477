/*
 * Reports the start of getting an intermediate token, with only the master package name as a
 * parameter; it pairs with the finish event, which adds interval and result.
 */
package analytics.events

import com.vk.push.common.analytics.BaseAnalyticsEvent

internal data class GetIntermediateTokenStartAnalyticsEvent(
    val masterPackageName: String,
) : BaseAnalyticsEvent(eventType = TYPE) {

    override val params: Map<String, String>
        get() = buildMap {
            put(MASTER_PACKAGE_NAME, masterPackageName)
        }

    internal companion object {
        private const val MASTER_PACKAGE_NAME = "master_package_name"
        private const val TYPE = "vkcm_sdk_client_get_intermediate_token_start"
    }
}
