/*
 * Puts the stored access token into each request's URL, retries once with a refreshed token when
 * the response body reports an expired token, and repeats a 404 request once. One ReentrantLock
 * orders token refreshes: intercept takes and at once releases it, so new requests wait up to ten
 * seconds for a refresh in progress, and refreshExpiredToken holds it while it asks TokenProvider
 * for a new token. For any request but HEAD, the body is read into a string and a new body is
 * built from it, so callers still get a readable body after the expired-token check. URLs are
 * masked before logging.
 */
package app.network2

import analytics2.EventLogger
import analytics2.TimedEventTracker
import app.analytics4.EventParams
import app.logging3.Logger2
import app.logging3.NetworkUtils
import app.network.TokenProvider
import app.model.TokenData
import app.token.TokenDataSource
import com.app.App
import com.app.model.ErrorResponse
import com.app.model.isExpiredToken
import http.NetworkException
import http.ResponseIOException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor  (
    private val tokenSource: TokenDataSource,
    private val eventLogger: EventLogger,
    private val timedEventLogger: TimedEventTracker
) : Interceptor {

    /**
     * Held only inside refreshExpiredToken; intercept uses it only to wait for a refresh to end.
     */
    private val lock = ReentrantLock()
    private val lockTimeoutSeconds = 10L

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var bodyStr: String? = null
        try {
            // If the lock stays busy for 10 seconds the SocketTimeoutException is caught below
            // and, with no response yet, rethrown as ResponseIOException.
            val locked = lock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)
            if (!locked) {
                throw SocketTimeoutException()
            }
            lock.unlock()

            var request = chain.request()
            request = addAuthHeader(request)
            logNetworkInfo(request)

            Logger2.debug(TAG, "Start request " + maskTokens(request.url))
            response = chain.proceed(request)
            logResponse(request, response)

            if (request.method == "HEAD") {
                return response
            }

            // string() consumes the body, so from here on the returned response must be rebuilt
            // from bodyStr.
            bodyStr = response.body?.string()

            // The retried response is not checked again, so a second expired-token body is
            // returned as it is.
            if (isExpiredTokenBody(bodyStr)) {
                request = retryWithNewToken(request)
                response = chain.proceed(request)
                bodyStr = response.body?.string()
                logResponse(request, response)
            }

            // A 404 is retried once with the same request
            if (response.code == 404) {
                Logger2.debug("TracerouteManager", "FORBIDDEN_CODE")
                // The body of this retried response is read so the rebuilt body below holds its text.
                response = chain.proceed(request)
                bodyStr = response.body?.string()
            } else if (response.code == 200) {
                // Ends the connection_time event started in logNetworkInfo; other codes leave it
                // open.
                logConnectionTime()
            } else if (response.code >= 500) {
                logServerError(response, request)
            }

            val contentType = response.body?.contentType()
            // A response with no body gets a null body here.
            val newBody = if (bodyStr != null) bodyStr.toResponseBody(contentType) else null
            return response.newBuilder().body(newBody).build()

        } catch (e: UnknownHostException) {
            if (!NetworkUtils.isNetworkAvailable(App.context)) {
                e.toString()
                if (response == null) {
                    throw NetworkException(e)
                }
            } else {
                Logger2.logExceptionWithTag(null, e)
                if (response == null) {
                    throw IOException(e)
                }
            }
        } catch (e: SocketTimeoutException) {
            val url = maskTokens(chain.request().url)
            Logger2.debug(TAG, "Url: ${maskEmail(url)} Exception: $e")
            if (response == null) {
                throw ResponseIOException(e)
            }
        } catch (e: Exception) {
            val url = maskTokens(chain.request().url)
            Logger2.logExceptionWithMessage(TAG, "Url: ${maskEmail(url)}", e)
            if (response == null) {
                throw IOException(e)
            }
        }

        // Example: if refreshExpiredToken throws after the first call, response still holds the
        // expired-token response and bodyStr its text, so that response is returned with its body
        // rebuilt.
        val last = response!!
        return last.newBuilder().body(bodyStr?.toResponseBody(last.body?.contentType())).build()
    }

    /**
     * Despite the name, the token goes into the access_token query parameter, not a header; with a
     * null token the URL is left as it is.
     */
    private fun addAuthHeader(request: Request): Request {
        val originalHttpUrl = request.url
        val token = resolveAccessToken(originalHttpUrl)
        val urlb = originalHttpUrl.newBuilder()
        if (token != null) {
            urlb.withAccessToken(token)
        }

        val url = urlb.build()
        return request.newBuilder().url(url).build()
    }

    /**
     * The stored access token replaces whatever the caller passed; only when the request has a
     * blank access_token and none is stored is TokenProvider asked for one.
     */
    private fun resolveAccessToken(originalHttpUrl: HttpUrl): String? {
        val requestAccessToken = originalHttpUrl.queryParameter("access_token")
        val existTokens = tokenSource.getTokens()
        return if (hasExistingTokens(requestAccessToken, existTokens)) {
            TokenProvider.getInstance(tokenSource, eventLogger).getToken(existTokens)
        } else {
            existTokens.accessToken
        }
    }

    /**
     * If the expired token in the request is still the stored one, it is saved again with its
     * third field set to 1 before TokenProvider.getToken runs; if another thread already stored a
     * new token, that data is used as is. The lock is released in finally even when getToken
     * throws.
     */
    private fun refreshExpiredToken(request: Request): String {
        val locked = lock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)
        if (!locked) {
            throw SocketTimeoutException()
        } else {
            return try {
                Logger2.debug(TAG, "ExpiredToken")
                val instance: TokenProvider = TokenProvider.getInstance(tokenSource, eventLogger)
                val currentTokenData = tokenSource.getTokens()
                val queryString = request.url.queryParameter("access_token")
                if (currentTokenData.accessToken == queryString) {
                    tokenSource.saveTokens(TokenData(currentTokenData.accessToken, currentTokenData.refreshToken, 1))
                }
                val newToken: String = instance.getToken(currentTokenData)
                newToken
            } finally {
                lock.unlock()
            }
        }
    }

    private fun retryWithNewToken(request: Request): Request {
        val token = refreshExpiredToken(request)
        val url = request.url.newBuilder().withAccessToken(token).build()
        return request.newBuilder().url(url).build()
    }

    private fun maskEmail(url: String): String {
        return if (url.contains("email")) Regex("(?<=email=).*").replace(url, "XXXXX") else url
    }

    // Hides token query values so they never reach the logs
    private fun maskTokens(url: HttpUrl): String {
        val builder = url.newBuilder()
        if (url.queryParameter("access_token") != null) {
            builder.setQueryParameter("access_token", "XXXXX")
        }
        if (url.queryParameter("refreshToken") != null) {
            builder.setQueryParameter("refreshToken", "XXXXX")
        }
        return builder.build().toString()
    }

    private fun isExpiredTokenBody(bodyString: String?): Boolean {
        // Null or empty bodies never count as expired; any other body is parsed with
        // ErrorResponse.newInstance.
        return bodyString != null && bodyString.isNotEmpty() && ErrorResponse.newInstance(bodyString).isExpiredToken()
    }

    // True when the request carries a blank access token and no token is stored yet
    private fun hasExistingTokens(requestAccessToken: String?, existTokens: TokenData): Boolean {
        return requestAccessToken != null && requestAccessToken.isBlank() && existTokens.accessToken.isBlank()
    }

    private fun logConnectionTime() {
        timedEventLogger.endTimedEvent("connection_time")
    }

    /**
     * Called only for status codes of 500 or more; the Server header falls back to "unknown" when
     * absent.
     */
    private fun logServerError(response: Response, request: Request) {
        val params = EventParams()
        params.putParam("response_code", response.code.toString())
        params.putParam("request_url", request.url.d())
        val serverName = response.header("Server", "unknown")
        if (serverName != null) {
            params.putParam("server_name", serverName)
        }
        eventLogger.logEventWithParameters("server_error", params)
    }

    private fun logResponse(request: Request, response: Response) {
        Logger2.debug(TAG, "request " + request.method + " " + response.code + " " + maskTokens(request.url))
    }

    /**
     * Runs before every request is sent, so each request starts a new connection_time event.
     */
    private fun logNetworkInfo(request: Request) {
        val conTimeParams = EventParams()
        conTimeParams.putParam("internet_type", NetworkUtils.internetType().toString())
        conTimeParams.putParam("operator_name", NetworkUtils.operatorName().toString())
        conTimeParams.putParam("request_url", request.url.d().toString())
        timedEventLogger.startTimedEvent("connection_time", conTimeParams)
    }

    companion object {
        private val TAG = AuthInterceptor::class.java.canonicalName
    }
}
