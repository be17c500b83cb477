/*
 * Bridges local push-token storage and the remote token API, running every operation on the IO
 * dispatcher so callers may suspend from any thread. New tokens are requested through a retry
 * component. A token deletion clears local storage only after the server confirms the
 * invalidation.
 */
package push.token

import app.push.PushToken
import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import push.storage.PushStorage

class PushTokenRepositoryImpl(
    private val api: IxnorelTokenApi,
    private val pushStorage: PushStorage,
    private val logger: Logger
) : PushTokenRepository {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * If invalidation fails, the stored token is kept and the failed Result is handed back
     * unchanged.
     */
    override suspend fun deletePushToken(token: String) = withContext(dispatcher) {
        val result = api.invalidatePushToken(pushToken = token)
        if (result.isSuccess) {
            pushStorage.clear()
        }
        result
    }

    override suspend fun getCurrentPushToken(): PushToken {
        return withContext(dispatcher) {
            pushStorage.getPushToken()
        }
    }

    override suspend fun savePushToken(value: String) =
        withContext(dispatcher) {
            pushStorage.save(value)
        }

    override suspend fun deleteLocalPushToken() {
        withContext(dispatcher) {
            pushStorage.clear()
        }
    }

    override suspend fun getNewPushToken(projectId: String, clientId: ClientId?): Result<PushToken> {
        return withContext(dispatcher) {
            // Each request builds its own retry component, with a fresh default backoff.
            val tokenRetryComponent = PushTokenRetryComponent(logger)
            tokenRetryComponent.invoke { api.requestNewPushToken(projectId = projectId, clientId = clientId) }
        }
    }
}
