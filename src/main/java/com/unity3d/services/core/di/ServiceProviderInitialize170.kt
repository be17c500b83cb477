/*
 * Creates the InitializeStateLoadCache step on each call from the ISDKDispatchers in the
 * ServicesRegistry. InitializeSDK takes it as its seventh argument, just before the load-web step.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache

internal class ServiceProviderInitialize170(
    private val registry: ServicesRegistry
): Function0<InitializeStateLoadCache> {

    override fun invoke(): InitializeStateLoadCache = InitializeStateLoadCache(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
    )
}
