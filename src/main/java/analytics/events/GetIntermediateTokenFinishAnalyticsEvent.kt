/*
 * Reports the end of getting an intermediate token from a master package, with its interval and
 * result; params is rebuilt on each read.
 */
package analytics.events

import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.setIntervalMs
import com.vk.push.core.analytics.setResult

internal data class GetIntermediateTokenFinishAnalyticsEvent(
    val masterPackageName: String,
    val result: Result<*>,
    val intervalMs: Long,
) : BaseAnalyticsEvent(eventType = TYPE) {

    override val params: Map<String, String>
        get() = buildMap {
            put(MASTER_PACKAGE_NAME, masterPackageName)
            setIntervalMs(intervalMs = intervalMs)
            // The result is Result<*>, so only its outcome is passed, without any success value.
            setResult(from = result)
        }

    internal companion object {
        private const val MASTER_PACKAGE_NAME = "master_package_name"
        private const val TYPE = "vkcm_sdk_client_get_intermediate_token_finish"
    }
}
