/*
 * Serves PushTokenRepository without any network call: reads, saves and clears go straight to the
 * storage, while new tokens come from a random UUID made once per instance.
 */
package push.token

import app.push.PushToken
import com.vk.push.common.clientid.ClientId
import java.util.UUID
import push.storage.PushStorage

internal class TestPushTokenRepositoryImpl(
    private val storage: PushStorage,
) : PushTokenRepository {
    // Fixed token handed out for every fetch, no server is asked
    private val instanceId = UUID.randomUUID().toString()

    override suspend fun getCurrentPushToken(): PushToken {
        return storage.getPushToken()
    }

    override suspend fun savePushToken(token: String) {
        storage.save(token)
    }

    /**
     * Ignores both arguments and does not save the token, so one instance returns the same value
     * on every call.
     */
    override suspend fun getNewPushToken(token: String, clientId: ClientId?): Result<PushToken> {
        return Result.success(PushToken(instanceId))
    }

    override suspend fun deletePushToken(token: String): Result<Unit> {
        // Clears local storage only and reports success every time.
        storage.clear()
        return Result.success(Unit)
    }

    override suspend fun deleteLocalPushToken() {
        storage.clear()
    }
}
