/*
 * Builds AndroidTestDataInfo from an AndroidManifestIntPropertyReader, the same type that
 * ServiceProviderInitialize1_45 produces from the Context.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_46(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.domain.AndroidTestDataInfo {
    /**
     * Every call constructs a new AndroidTestDataInfo around whatever reader the registry returns.
     */
    override fun invoke(): com.unity3d.ads.core.domain.AndroidTestDataInfo =
        com.unity3d.ads.core.domain.AndroidTestDataInfo(
            registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.configuration.AndroidManifestIntPropertyReader::class)
            ) as com.unity3d.ads.core.configuration.AndroidManifestIntPropertyReader
        )
}
