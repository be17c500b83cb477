// Stands in for the VK push SDK's PushTokenRepository (not served): the push token, kept and asked for.
package push.token

import app.push.PushToken
import com.vk.push.common.clientid.ClientId

interface PushTokenRepository {
    suspend fun getCurrentPushToken(): PushToken

    suspend fun savePushToken(value: String)

    suspend fun getNewPushToken(projectId: String, clientId: ClientId?): Result<PushToken>

    suspend fun deletePushToken(token: String): Result<Unit>

    suspend fun deleteLocalPushToken()
}
