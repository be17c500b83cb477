/*
 * Reports registering for pushes, with the push token, elapsed interval and result. On success,
 * the master package name comes from the result's host and a reason is added. On failure, the
 * master package name passed to the constructor is used instead.
 */
package analytics.events

import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.setIntervalMs
import com.vk.push.core.analytics.setPushToken
import com.vk.push.core.analytics.setResult
import com.vk.push.core.push.RegisterForPushesResult
import push.register.PushRegisterResult

internal data class RegisterForPushesAnalyticsEvent(
    val pushToken: String,
    val intervalMs: Long,
    val result: Result<PushRegisterResult>,
    val masterPackageName: String,
) : BaseAnalyticsEvent(TYPE) {

    override val params: Map<String, String>
        get() = buildMap {
            setPushToken(pushToken)
            setIntervalMs(intervalMs)
            // MASTER_PACKAGE_NAME is set in both callbacks, but from different sources, so the
            // constructor value matters only when result is a failure.
            setResult(
                from = result,
                onSuccess = {
                    put(MASTER_PACKAGE_NAME, it.host.packageName)
                    put(
                        REASON,
                        when (it.innerResult) {
                            // This when is an expression with no else branch, so it must list
                            // every RegisterForPushesResult value; a new value breaks compilation
                            // here until it gets a reason string.
                            RegisterForPushesResult.OK -> "registered"
                            RegisterForPushesResult.ALREADY_REGISTERED -> "already_registered"
                        }
                    )
                },
                onFailure = {
                    put(MASTER_PACKAGE_NAME, masterPackageName)
                }
            )
        }

    internal companion object {
        private const val TYPE = "vkcm_sdk_client_subscribe_for_pushes"
        private const val REASON = "reason"
        private const val MASTER_PACKAGE_NAME = "master_package_name"
    }
}
