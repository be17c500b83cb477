/*
 * Supplies a CoroutineScope built by the module's getTokenCoroutineScope from the registry's SDK
 * dispatchers, the scope named sdk and the job named public_job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope as SdkScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * It takes the same three dependencies as the factory that calls transactionCoroutineScope; only
 * the UnityAdsModule method that builds the scope differs.
 */
internal class ServiceProviderInitialize1_11(private val moduleInstance : UnityAdsModule, private val registry : ServicesRegistry) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return moduleInstance.getTokenCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) ,
            registry.resolveService(ServiceKey("sdk", SdkScope::class)) ,
            registry.resolveService(ServiceKey("public_job", Job::class)),
        )
    }
}
