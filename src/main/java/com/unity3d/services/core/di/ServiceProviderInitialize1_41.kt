/*
 * Builds a MediationTraitsMetadataReader from the JsonStorage registered under the name MEMORY,
 * which is looked up in the registry on every invoke call.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_41(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.configuration.MediationTraitsMetadataReader {
    /**
     * The cast throws ClassCastException if the object found under the MEMORY key is not a
     * JsonStorage.
     */
    override fun invoke(): com.unity3d.ads.core.configuration.MediationTraitsMetadataReader =
        com.unity3d.ads.core.configuration.MediationTraitsMetadataReader(
            registry.resolveService(
                ServiceKey("MEMORY", com.unity3d.services.core.misc.JsonStorage::class)
            ) as com.unity3d.services.core.misc.JsonStorage
        )
}
