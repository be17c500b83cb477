/*
 * Builds InitializeStateConfigWithLoader, the step that InitializeStateConfig receives, from four
 * registry services: dispatchers, a network-error state, token storage and a metrics sender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class ServiceProviderInitialize167(
    private val registry: ServicesRegistry
): Function0<InitializeStateConfigWithLoader> {

    /**
     * Every key uses an empty name, so the default registration of each type is used. Argument
     * order must match the constructor, with dispatchers first and the metrics sender last.
     */
    override fun invoke(): InitializeStateConfigWithLoader = InitializeStateConfigWithLoader(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)) as InitializeStateNetworkError,
        registry.resolveService(ServiceKey("", TokenStorage::class)) as TokenStorage,
        registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender
    )
}
