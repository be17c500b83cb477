// Stands in for the VK push SDK's RequestRetryComponent (not served): runs a request; this one tries it once.
package com.vk.push.core.retry

import com.vk.push.common.Logger

abstract class RequestRetryComponent(private val backOff: BackOff) {

    abstract val logger: Logger

    open fun isRetryableError(exception: Throwable): Boolean = false

    suspend operator fun <T> invoke(request: suspend () -> Result<T>): Result<T> = request()

    /** The waits between tries. */
    class BackOff

    companion object {
        fun createDefaultBackOffForRequest(): BackOff = BackOff()
    }
}
