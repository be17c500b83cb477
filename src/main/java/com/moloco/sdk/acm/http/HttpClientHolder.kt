/*
 * Keeps one HTTP client and API URL and lazily wraps them in a single ApiClient.
 */
package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient as a_2

internal object HttpClientHolder {
    private lateinit var httpClient: a_2
    private lateinit var apiUrl: String

    // Only the first call takes effect.
    fun init(httpClient: a_2, apiUrl: String) {
        if (!::httpClient.isInitialized) {
            this.httpClient = httpClient
            this.apiUrl = apiUrl
        }
    }

    /**
     * Built once on first read; throws if init has not run yet.
     */
    val config: ApiService by lazy {
        ApiClient(httpClient, apiUrl)
    }
}
