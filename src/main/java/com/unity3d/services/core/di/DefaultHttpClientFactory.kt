/*
 * Turns the registry's HttpClientProvider into a plain factory of HttpClient, calling the provider
 * with its default arguments.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.runBlocking

class DefaultHttpClientFactory(
    private val registry: ServicesRegistry,
) : () -> HttpClient {

    override fun invoke(): HttpClient {
        // runBlocking blocks the calling thread until the provider returns its client, so the
        // caller waits for the whole client setup.
        return runBlocking {
            (registry.resolveService(ServiceKey(name = "", clazz = HttpClientProvider::class)) as HttpClientProvider).invoke()
        }
    }
}
