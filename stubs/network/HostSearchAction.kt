// Stands in for the push client SDK's host search (network, not served): looks for a push host app over the transport;
// there is none on this device, so the search fails.
package network

import kotlinx.coroutines.CoroutineScope
import push.RequestHolder
import kotlin.coroutines.Continuation

class HostSearchAction(
    transport: RequestHolder.Transport,
    isTestMode: Boolean,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw IllegalStateException("No push host app on this device")
}
