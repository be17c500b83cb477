/*
 * Creates a GameServerIdReader backed by the JsonStorage registered under PUBLIC, while
 * MediationTraitsMetadataReader uses the MEMORY one.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_47(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.configuration.GameServerIdReader {
    /**
     * The name in the ServiceKey decides which JsonStorage entry is looked up.
     */
    override fun invoke(): com.unity3d.ads.core.configuration.GameServerIdReader =
        com.unity3d.ads.core.configuration.GameServerIdReader(
            registry.resolveService(
                ServiceKey("PUBLIC", com.unity3d.services.core.misc.JsonStorage::class)
            ) as com.unity3d.services.core.misc.JsonStorage
        )
}
