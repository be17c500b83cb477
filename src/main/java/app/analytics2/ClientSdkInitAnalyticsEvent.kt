/*
 * Describes the client SDK initialisation analytics event, whose parameters carry the push token
 * and whether pushes are enabled.
 */
package app.analytics2

import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.set
import com.vk.push.core.analytics.setPushToken

public data class ClientSdkInitAnalyticsEvent(
    val pushToken: String?,
    val arePushesEnabled: Boolean,
) : BaseAnalyticsEvent("vkcm_sdk_client_init") {

    /**
     * Rebuilt as a new map on every access.
     */
    override val params: Map<String, String>
        get() = buildMap<String, String> {
            setPushToken(pushToken)
            set("are_pushes_enabled", arePushesEnabled)
        }
}
