/*
 * Creates a ConfigFileFromLocalStorage on each call, giving it the ISDKDispatchers from the
 * ServicesRegistry. The InitializeSDK provider in this package resolves this same type.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

internal class ServiceProviderInitialize163(
    private val registry: ServicesRegistry
): Function0<ConfigFileFromLocalStorage> {

    override fun invoke(): ConfigFileFromLocalStorage = ConfigFileFromLocalStorage(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
    )
}
