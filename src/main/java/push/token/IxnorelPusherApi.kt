/*
 * Calls a push token service over HTTP through OkHttp. getNewPushToken trades an app auth token,
 * plus an optional client id, for a push token, and deletePushToken asks the service to invalidate
 * a token. Both build a JSON POST body and a URL from the host info provider and the project id,
 * await the call, then read the body on the IO dispatcher. A parsed error body is checked before
 * the HTTP status, and every outcome, including thrown exceptions, comes back as a Result instead
 * of being thrown.
 */
package push.token

import app.push.PushToken
import com.vk.push.common.HostInfoProvider
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.network.exception.IxnorelRequestException
import com.vk.push.core.network.exception.IxnorelRequestWithErrorBodyException
import com.vk.push.core.network.utils.await
import com.vk.push.core.network.utils.hasErrorBody
import com.vk.push.core.network.utils.parseErrorResponse
import com.vk.push.core.network.utils.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

internal class IxnorelPusherApi(
    private val okHttpClient: OkHttpClient,
    private val projectId: String,
    private val hostInfoProvider: HostInfoProvider
) {
    suspend fun getNewPushToken(appAuthToken: String, clientId: ClientId?): Result<PushToken> {
        // putOpt leaves a key out when its value is null, so a null clientId sends only
        // auth_token.
        val bodyJson = JSONObject()
            .put("auth_token", appAuthToken)
            .putOpt("client_id", clientId?.clientIdValue)
            .putOpt("client_id_type", clientId?.clientIdType)
            .toString()

        val body = bodyJson.toJsonRequestBody()

        val httpBuilder = HttpUrl.Builder()
            .scheme(hostInfoProvider.scheme)
            .host(hostInfoProvider.host)
            .apply {
                hostInfoProvider.port?.let { port(it) }
            }
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:new")
            .build()

        val request = Request.Builder()
            .url(httpBuilder)
            .post(body)
            .build()

        return try {
            val response = okHttpClient.newCall(request).await()

            // A missing body becomes an empty string, and the blocking read runs on the IO
            // dispatcher rather than the caller's.
            val jsonBody = withContext(Dispatchers.IO) { response.body?.string().orEmpty() }

            // The error body check comes first, so an error body yields a failure even when the
            // status is 2xx.
            if (jsonBody.hasErrorBody()) {
                val responseError = jsonBody.parseErrorResponse()
                Result.failure(IxnorelRequestWithErrorBodyException(responseError.toString(), responseError.code))
            } else {
                if (response.isSuccessful) {
                    val jsonResponse = JSONObject(jsonBody)
                    // getString throws if token is absent and JSONObject throws on non-JSON text;
                    // the catch below turns both into a failure.
                    val newPushToken = jsonResponse.getString("token")
                    Result.success(PushToken(newPushToken))
                } else {
                    Result.failure(IxnorelRequestException(response.code, response.message))
                }
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun deletePushToken(token: String): Result<Unit> {
        val json = JSONObject()
            .put("token", token)
            .toString()
        val body = json.toJsonRequestBody()

        val httpBuilder = HttpUrl.Builder()
            .scheme(hostInfoProvider.scheme)
            .host(hostInfoProvider.host)
            .apply {
                hostInfoProvider.port?.let { port(it) }
            }
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:invalidate")
            .build()

        val request = Request.Builder()
            .url(httpBuilder)
            .post(body)
            .build()

        return try {
            val response = okHttpClient.newCall(request).await()
            val jsonBody = withContext(Dispatchers.IO) { response.body?.string().orEmpty() }
            // Same order as in getNewPushToken, error body and then status; on success nothing
            // from the body is used.
            if (jsonBody.hasErrorBody()) {
                val responseError = jsonBody.parseErrorResponse()
                Result.failure(IxnorelRequestWithErrorBodyException(responseError.toString(), responseError.code))
            } else {
                return if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(IxnorelRequestException(response.code, response.message))
                }
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
