/*
 * Supplies push client settings with defaults that subclasses override. Every getter returns null
 * or false except the logger, which is a default logger with a fixed tag.
 */
package push.client

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.ads.PushAdsProvider
import com.vk.push.common.clientid.ClientIdCallback
import com.vk.push.common.Logger
import com.vk.push.common.DefaultLogger as TagLogger

abstract class PushClientConfig(private val context: Context)
{
	open fun getClientIdCallback(): ClientIdCallback? = null
	open fun getLogger(): Logger = TagLogger("RuStorePushClient")
	open fun getExtras(): Map<String, Any>? = null
	open fun getAppInfoList(): List<AppInfo>? = null
	open fun getAdsProvider(): PushAdsProvider? = null
	open fun isDebugMode(): Boolean = false
}
