/*
 * Returns the CacheDataSource interface as an AndroidLocalCacheDataSource built from CreateFile
 * and GetFileExtensionFromUrl.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_54(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.CacheDataSource {
    /**
     * ServiceProviderInitialize1_60 also returns CacheDataSource, but this factory takes no
     * dispatcher or HttpClient. GetFileExtensionFromUrl is the type built by
     * ServiceProviderInitialize1_56.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.CacheDataSource =
        com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource(
            registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.CreateFile::class)
            ) as com.unity3d.ads.core.domain.CreateFile, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.GetFileExtensionFromUrl::class)
            ) as com.unity3d.ads.core.domain.GetFileExtensionFromUrl
        )
}
