/*
 * Returns CacheDataSource as an AndroidRemoteCacheDataSource built from four services: the
 * CoroutineDispatcher named io_dispatcher, CreateFile, GetFileExtensionFromUrl and HttpClient. It
 * shares CreateFile and GetFileExtensionFromUrl with ServiceProviderInitialize1_54 and adds the
 * dispatcher and the HTTP client.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_60(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.CacheDataSource {
    /**
     * The dispatcher is selected by the io_dispatcher name. The four lookups run in argument
     * order, and a failure stops the ones after it.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.CacheDataSource =
        com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource(
            registry.resolveService(
                ServiceKey("io_dispatcher", kotlinx.coroutines.CoroutineDispatcher::class)
            ) as kotlinx.coroutines.CoroutineDispatcher, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.CreateFile::class)
            ) as com.unity3d.ads.core.domain.CreateFile, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.GetFileExtensionFromUrl::class)
            ) as com.unity3d.ads.core.domain.GetFileExtensionFromUrl, 
registry.resolveService(
                ServiceKey("", com.unity3d.services.core.network.core.HttpClient::class)
            ) as com.unity3d.services.core.network.core.HttpClient
        )
}
