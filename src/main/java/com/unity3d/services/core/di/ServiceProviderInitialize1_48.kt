/*
 * Provides StoreDataSource through its Android implementation, built on the registered Context.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_48(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.StoreDataSource {
    /**
     * ServiceProviderInitialize1_61 resolves this StoreDataSource type for the static device info
     * source.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.StoreDataSource =
        com.unity3d.ads.core.data.datasource.AndroidStoreDataSource(
            registry.resolveService(
                ServiceKey("", android.content.Context::class)
            ) as android.content.Context
        )
}
