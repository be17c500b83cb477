/*
 * Assembles the Android StaticDeviceInfoDataSource from the Context, the ByteStringDataSource
 * named glinfo.pb, an AnalyticsDataSource and the StoreDataSource that
 * ServiceProviderInitialize1_48 builds.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_61(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource {
    /**
     * The four lookups run in argument order. The glinfo.pb name keeps this ByteStringDataSource
     * key apart from the iap_transaction.pb key that ServiceProviderInitialize1_68 resolves.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource =
        com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource(
            registry.resolveService(
                ServiceKey("", android.content.Context::class)
            ) as android.content.Context, 
registry.resolveService(
                ServiceKey("glinfo.pb", com.unity3d.ads.core.data.datasource.ByteStringDataSource::class)
            ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.data.datasource.AnalyticsDataSource::class)
            ) as com.unity3d.ads.core.data.datasource.AnalyticsDataSource, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.data.datasource.StoreDataSource::class)
            ) as com.unity3d.ads.core.data.datasource.StoreDataSource
        )
}
