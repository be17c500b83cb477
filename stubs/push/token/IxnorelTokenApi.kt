// Stands in for the VK push SDK's token API (not served): the push server is not reachable, so every request fails.
package push.token

import app.push.PushToken
import com.vk.push.common.clientid.ClientId
import java.io.IOException

class IxnorelTokenApi {
    suspend fun requestNewPushToken(projectId: String, clientId: ClientId?): Result<PushToken> =
        Result.failure(IOException("No push server"))

    suspend fun invalidatePushToken(pushToken: String): Result<Unit> = Result.failure(IOException("No push server"))
}
