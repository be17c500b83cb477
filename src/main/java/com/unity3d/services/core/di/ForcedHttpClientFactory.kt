/*
 * Follows the same route as DefaultHttpClientFactory, but asks the HttpClientProvider for its
 * client with isOMIDRequest set to true.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.runBlocking

class ForcedHttpClientFactory(
    private val registry: ServicesRegistry,
) : () -> HttpClient {

    override fun invoke(): HttpClient {
        // runBlocking holds the calling thread until the provider call completes, then returns
        // that client directly.
        return runBlocking {
            (registry.resolveService(ServiceKey(name = "", clazz = HttpClientProvider::class)) as HttpClientProvider).invoke(isOMIDRequest = true)
        }
    }
}
