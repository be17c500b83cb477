/*
 * Creates the InitializeStateCreate step on each call from the ISDKDispatchers in the
 * ServicesRegistry. InitializeSDK takes it as its sixth argument.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

internal class ServiceProviderInitialize168(
    private val registry: ServicesRegistry
): Function0<InitializeStateCreate> {

    override fun invoke(): InitializeStateCreate = InitializeStateCreate(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
    )
}
