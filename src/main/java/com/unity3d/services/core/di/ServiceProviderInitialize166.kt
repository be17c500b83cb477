/*
 * Builds the InitializeStateConfig step from the ISDKDispatchers and an
 * InitializeStateConfigWithLoader, both resolved under empty names. The loader is the type whose
 * provider also pulls in network-error handling, token storage and metrics.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

internal class ServiceProviderInitialize166(
    private val registry: ServicesRegistry
): Function0<InitializeStateConfig> {

    override fun invoke(): InitializeStateConfig = InitializeStateConfig(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        registry.resolveService(ServiceKey("", InitializeStateConfigWithLoader::class)) as InitializeStateConfigWithLoader
    )
}
