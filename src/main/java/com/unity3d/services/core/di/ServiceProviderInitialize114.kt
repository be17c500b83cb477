/*
 * Delegates creation of a CoroutineScope to UnityAdsModule.omidCoroutineScope, passing it the SDK
 * dispatchers, the "sdk" scope and the "public_job" Job taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope as SdkScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ServiceProviderInitialize114(private val module: UnityAdsModule, private val registry: ServicesRegistry): () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // SdkScope is only an import alias of CoroutineScope, so its key names the same class as
        // the result type. Only the "sdk" qualifier separates it from other CoroutineScope
        // entries.
        return module.omidCoroutineScope(
           sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
           sdkScope = registry.resolveService(ServiceKey("sdk", SdkScope::class)) as SdkScope,
           publicApiJob = registry.resolveService(ServiceKey("public_job", Job::class)) as Job
        )
    }
}
