/*
 * Builds the host search pieces for a single master host around one shared HostDiscoveryConfig.
 * The connector wraps an AuthIpcClient, and discovery is a HostDiscoveryCleanup. Both take their
 * settings from that config, which is also returned as the closable.
 */
package app.hosts

import android.content.Context
import binding.NoHostToBindListener
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import hostdiscovery.AuthHostConnector
import hostdiscovery.HostDiscoveryCleanup
import hostdiscovery.HostDiscoveryConfig
import hostsearch.HostSearchResult
import app.push.info.AuthIpcClient

class ProjectHostProvider(val context: Context, val projectId: String, val logger: Logger) :
    ProcessorFactory {
    override fun createProcessor(masterHost: AppInfo, onNoHostToBind: NoHostToBindListener): HostSearchResult {
        val preferredHosts = listOf(masterHost)
        // The config is built once, and the AuthIpcClient reads its arguments back from it, so the
        // connector and the cleanup see identical context, hosts, logger and listener.
        val hostDiscoveryConfig = HostDiscoveryConfig(projectId, context, preferredHosts, logger, onNoHostToBind)
        // Unlike DirectHostProvider, the closable here is the shared config itself rather than
        // null.
        return HostSearchResult(
            hostConnector = AuthHostConnector(
                hostDiscoveryConfig,
                AuthIpcClient(
                    context = hostDiscoveryConfig.context,
                    preferredHosts = hostDiscoveryConfig.preferredHosts,
                    logger = hostDiscoveryConfig.logger,
                    onNoHostToBind = hostDiscoveryConfig.onNoHostToBind,
                )
            ),
            hostDiscover = HostDiscoveryCleanup(hostDiscoveryConfig),
            closable = hostDiscoveryConfig,
        )
    }
}
