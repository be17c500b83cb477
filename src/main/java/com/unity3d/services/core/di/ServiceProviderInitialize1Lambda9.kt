/*
 * Supplies a CoroutineScope by delegating to UnityAdsModule.showCoroutineScope, passing it three
 * registry entries: the SDK dispatchers, the scope keyed by the name sdk, and the Job keyed by the
 * name public_job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.CoroutineScope as SdkScope

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds the module instance as well as the registry, because the scope is built by a method on
 * that module rather than by a constructor.
 */
internal class ServiceProviderInitialize1Lambda9(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<CoroutineScope> {
    /**
     * SdkScope is only an import alias of CoroutineScope, so this key's class is CoroutineScope
     * itself. The name sdk is what sets it apart from other keys with that class.
     */
    override fun invoke(): CoroutineScope = moduleInstance.showCoroutineScope(
        dispatchers = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = ISDKDispatchers::class
            )
        ),
        sdkScope = registry.resolveService(
            serviceKey = ServiceKey(
                name = "sdk",
                clazz = SdkScope::class
            )
        ),
        job = registry.resolveService(
            serviceKey = ServiceKey(
                name = "public_job",
                clazz = Job::class
            )
        )
    )
}
