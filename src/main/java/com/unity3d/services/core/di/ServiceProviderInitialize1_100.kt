/*
 * Builds a CommonSetInitializationState from the session repository and the SDK properties manager
 * in the registry, and returns it as SetInitializationState.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState

/**
 * Because it is a () -> SetInitializationState, it can be stored and called later, and both
 * dependencies are resolved only when invoke runs.
 */
internal class ServiceProviderInitialize1_100(private val registry : ServicesRegistry) : () -> SetInitializationState {
    override fun invoke(): SetInitializationState {
        return CommonSetInitializationState(
            registry.resolveService(ServiceKey("", SessionRepository::class)) ,
            registry.resolveService(ServiceKey("", SDKPropertiesManager::class)) ,
        )
    }
}
