/*
 * Bundles the IPC client objects; the test-push client may be null.
 */
package app.ipc

import app.push.info.AppInfoProvider
import app.remote.SuspendFetcher
import testpush.HostDiscoveryConfig

data class IPCClientsDto(
    val authIPCClient: AppInfoProvider,
    val pushIPCClient: SuspendFetcher,
    val testPushIPCClient: HostDiscoveryConfig?,
)
