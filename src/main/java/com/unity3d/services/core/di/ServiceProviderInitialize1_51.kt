/*
 * Constructs the Android DynamicDeviceInfoDataSource from the registered Context and
 * LifecycleDataSource.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_51(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource {
    /**
     * The Context is resolved before the LifecycleDataSource because the arguments are evaluated
     * in order. If the first lookup or cast fails, the second never runs.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource =
        com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource(
            registry.resolveService(
                ServiceKey("", android.content.Context::class)
            ) as android.content.Context, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.data.datasource.LifecycleDataSource::class)
            ) as com.unity3d.ads.core.data.datasource.LifecycleDataSource
        )
}
