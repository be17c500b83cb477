/*
 * Pairs a push-registration result with the app info of its host.
 */
package push.register

import com.vk.push.common.AppInfo
import com.vk.push.core.push.RegisterForPushesResult

data class PushRegisterResult(
  val innerResult: RegisterForPushesResult,
  val host: AppInfo
)
