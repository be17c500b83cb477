/*
 * Builds and returns a new ApiClient on every call, with no caching.
 */
package app.client

import api.ApiClient

class ClientFactory {
    fun createApiClient(): ApiClient {
        return ApiClient()
    }
}
