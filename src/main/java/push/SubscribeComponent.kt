/*
 * Runs the same host search as provideValidationComponent but keeps both the auth and the push IPC
 * client, packed into one DTO.
 */
package push

import app.ipc.HostSearchResult
import app.ipc.SubscribeIPCClientsDto

suspend fun subscribeComponent(): SubscribeIPCClientsDto {
    val holder = requestHolder()
    val result = kotlinx.coroutines.i_2.g(
        network.HostSearchAction(
            holder.dispatcher.transport,
            false,
            null
        )
    ) as HostSearchResult

    return SubscribeIPCClientsDto(
        result.authIPCClient,
        result.pushIPCClient
    )
}
