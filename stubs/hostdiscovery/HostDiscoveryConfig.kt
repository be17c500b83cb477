// Stands in for the VK push SDK's HostDiscoveryConfig (not served): what a push host search is made with.
package hostdiscovery

import android.content.Context
import binding.NoHostToBindListener
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import java.io.Closeable

class HostDiscoveryConfig(
    val projectId: String,
    val context: Context,
    val preferredHosts: List<AppInfo>,
    val logger: Logger,
    val onNoHostToBind: NoHostToBindListener
) : Closeable {
    override fun close() {}
}
