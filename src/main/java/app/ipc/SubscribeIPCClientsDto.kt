/*
 * Bundles the auth and push IPC clients needed for subscribing.
 */
package app.ipc

import app.push.info.AppInfoProvider
import app.remote.SuspendFetcher

data class SubscribeIPCClientsDto(
    val authIPCClient: AppInfoProvider,
    val pushIPCClient: SuspendFetcher,
)
