/*
 * Creates the InitializeStateComplete step on each call, handing it only the ISDKDispatchers from
 * the ServicesRegistry. InitializeSDK receives this step as its last argument.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

internal class ServiceProviderInitialize165(
    private val registry: ServicesRegistry
): Function0<InitializeStateComplete> {

    override fun invoke(): InitializeStateComplete = InitializeStateComplete(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
    )
}
