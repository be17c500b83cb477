/*
 * Assembles InitializeSDK from the dispatchers, the local config loader and seven initialize-state
 * steps, each resolved from the ServicesRegistry under an empty name. Sibling providers in this
 * package build the config, create, error, load-cache and complete steps, each from the same
 * ISDKDispatchers type.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

internal class ServiceProviderInitialize164(
    private val registry: ServicesRegistry
): Function0<InitializeSDK> {

    /**
     * Argument order is the InitializeSDK constructor order: dispatchers, local config, then the
     * reset, error, config, create, load-cache, load-web and complete states. A new InitializeSDK
     * is constructed on every invoke.
     */
    override fun invoke(): InitializeSDK = InitializeSDK(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)) as ConfigFileFromLocalStorage,
        registry.resolveService(ServiceKey("", InitializeStateReset::class)) as InitializeStateReset,
        registry.resolveService(ServiceKey("", InitializeStateError::class)) as InitializeStateError,
        registry.resolveService(ServiceKey("", InitializeStateConfig::class)) as InitializeStateConfig,
        registry.resolveService(ServiceKey("", InitializeStateCreate::class)) as InitializeStateCreate,
        registry.resolveService(ServiceKey("", InitializeStateLoadCache::class)) as InitializeStateLoadCache,
        registry.resolveService(ServiceKey("", InitializeStateLoadWeb::class)) as InitializeStateLoadWeb,
        registry.resolveService(ServiceKey("", InitializeStateComplete::class)) as InitializeStateComplete
    )
}
