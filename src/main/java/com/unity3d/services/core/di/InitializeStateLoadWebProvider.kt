/*
 * Builds the initialization step that loads web content, using the SDK dispatchers, an HTTP client
 * and the network error step it can hand over to.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

internal class InitializeStateLoadWebProvider(private val registry: ServicesRegistry) : Function0<InitializeStateLoadWeb> {
    override fun invoke(): InitializeStateLoadWeb {
        // The network error step is a separate registry service rather than built inline, so every
        // caller resolving it shares whatever registration the registry holds.
        return InitializeStateLoadWeb(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            initializeStateNetworkError = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            httpClient = registry.resolveService(ServiceKey("", HttpClient::class)),
        )
    }
}
