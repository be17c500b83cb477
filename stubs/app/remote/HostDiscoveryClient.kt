// Stands in for the VK push SDK's HostDiscoveryClient (not served): finds push host apps; it finds none.
package app.remote

import android.content.Context
import binding.NoHostToBindListener
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger

class HostDiscoveryClient(
    projectId: String,
    context: Context,
    preferredHosts: List<AppInfo>,
    logger: Logger,
    onNoHostToBind: NoHostToBindListener
)
