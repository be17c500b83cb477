/*
 * Builds the Android PrivacyDeviceInfoDataSource from the registered Context and an FIdDataSource.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_59(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource {
    /**
     * The Context is resolved before the FIdDataSource. Each result is cast to its declared type,
     * so a registration of the wrong type throws ClassCastException here.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource =
        com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource(
            registry.resolveService(
                ServiceKey("", android.content.Context::class)
            ) as android.content.Context, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.data.datasource.FIdDataSource::class)
            ) as com.unity3d.ads.core.data.datasource.FIdDataSource
        )
}
