/*
 * Retries push token requests with the default request backoff, treating I/O failures, HTTP 429
 * and any 5xx status as retryable.
 */
package push.token

import com.vk.push.common.Logger
import com.vk.push.core.network.exception.IxnorelRequestException
import com.vk.push.core.retry.RequestRetryComponent
import java.io.IOException

class PushTokenRetryComponent(
    logger: Logger
) : RequestRetryComponent(RequestRetryComponent.createDefaultBackOffForRequest()) {

    override val logger: Logger = logger.createLogger(TAG)

    /**
     * Example: a request exception with status 503 gives true, 404 gives false.
     */
    override fun isRetryableError(exception: Throwable) =
        when (exception) {
            is IOException -> true
            is IxnorelRequestException -> exception.httpStatusCode == 429 || exception.httpStatusCode in 500..599
            else -> false
        }

    private companion object {
        const val TAG = "PushTokenRequestRetryComponent"
    }
}
