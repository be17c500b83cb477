/*
 * Supplies GetFileExtensionFromUrl as CommonGetFileExtensionFromUrl, which wraps a RemoveUrlQuery
 * taken from the registry.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_56(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.domain.GetFileExtensionFromUrl {
    /**
     * Both CacheDataSource factories, ServiceProviderInitialize1_54 and
     * ServiceProviderInitialize1_60, resolve this type.
     */
    override fun invoke(): com.unity3d.ads.core.domain.GetFileExtensionFromUrl =
        com.unity3d.ads.core.domain.CommonGetFileExtensionFromUrl(
            registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.RemoveUrlQuery::class)
            ) as com.unity3d.ads.core.domain.RemoveUrlQuery
        )
}
