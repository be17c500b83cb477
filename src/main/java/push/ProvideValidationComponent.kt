/*
 * Runs a host search over the request holder's transport and returns the auth IPC client it found.
 */
package push

import app.ipc.HostSearchResult

suspend fun provideValidationComponent() = kotlinx.coroutines.i_2.g(
    network.HostSearchAction(
        requestHolder().dispatcher.transport,
        false,
        null
    )
).let { (it as HostSearchResult).authIPCClient }
