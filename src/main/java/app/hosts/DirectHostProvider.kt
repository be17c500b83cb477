/*
 * Builds the host search pieces for a single master host. Both the AuthIpcClient connector and the
 * HostDiscoveryClient discoverer receive the same one-entry preferred host list, and both forward
 * their no-host event to onNoHostToBind. The closable is null, so nothing is handed back for
 * release.
 */
package app.hosts

import android.content.Context
import binding.NoHostToBindListener
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import hostsearch.HostSearchResult
import app.push.info.AuthIpcClient
import app.remote.HostDiscoveryClient

class DirectHostProvider(val context: Context, val projectId: String, val logger: Logger) :
    ProcessorFactory {
    override fun createProcessor(masterHost: AppInfo, onNoHostToBind: NoHostToBindListener): HostSearchResult {
        // masterHost is the only candidate, so neither client can fall back to another host.
        val preferredHosts = listOf(masterHost)
        return HostSearchResult(
            hostConnector = AuthIpcClient(context, preferredHosts, logger) { onNoHostToBind.invoke() },
            hostDiscover = HostDiscoveryClient(projectId, context, preferredHosts, logger) { onNoHostToBind.invoke() },
            closable = null
        )
    }
}
