/*
 * Describes an analytics event for exchanging an intermediate token, built from a push token
 * result and an elapsed interval in milliseconds; params is a getter, so the map is rebuilt from
 * these fields on every read.
 */
package analytics.events

import app.push.PushToken
import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.setIntervalMs
import com.vk.push.core.analytics.setPushToken
import com.vk.push.core.analytics.setResult

internal data class ExchangePushTokenAnalyticsEvent(
    val result: Result<PushToken>,
    val intervalMs: Long,
) : BaseAnalyticsEvent(eventType = TYPE) {

    override val params: Map<String, String>
        get() = buildMap {
            // The token value is written only from inside the onSuccess callback given to
            // setResult, never directly.
            setResult(from = result, onSuccess = { setPushToken(it.value) })
            setIntervalMs(intervalMs = intervalMs)
        }

    internal companion object {
        private const val TYPE = "vkcm_sdk_client_exchange_intermediate_token"
    }
}
