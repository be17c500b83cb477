/*
 * Supplies a CoroutineScope by fetching three dependencies from the registry on each invoke and
 * passing them to the module's transactionCoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope as SdkScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ServiceProviderInitialize1_10(private val moduleInstance : UnityAdsModule, private val registry : ServicesRegistry) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // SdkScope is only an alias of CoroutineScope, so the sdk name is the only thing that
        // picks which registered scope is passed.
        return moduleInstance.transactionCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) ,
            registry.resolveService(ServiceKey("sdk", SdkScope::class)) ,
            registry.resolveService(ServiceKey("public_job", Job::class)),
        )
    }
}
