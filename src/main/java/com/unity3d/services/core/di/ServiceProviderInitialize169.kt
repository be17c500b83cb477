/*
 * Creates the InitializeStateError step on each call from the ISDKDispatchers in the
 * ServicesRegistry. InitializeSDK takes it as its fourth argument, right after the reset step.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError

internal class ServiceProviderInitialize169(
    private val registry: ServicesRegistry
): Function0<InitializeStateError> {

    override fun invoke(): InitializeStateError = InitializeStateError(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
    )
}
