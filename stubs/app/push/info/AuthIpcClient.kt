// Stands in for the VK push SDK's AuthIpcClient (not served): the auth connection to a push host app; it binds to none.
package app.push.info

import android.content.Context
import binding.NoHostToBindListener
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger

class AuthIpcClient(context: Context, preferredHosts: List<AppInfo>, logger: Logger, onNoHostToBind: NoHostToBindListener)
