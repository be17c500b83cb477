/*
 * Creates the Android MediationDataSource on top of the JsonStorage registered as MEMORY.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_58(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.MediationDataSource {
    /**
     * This factory looks up the same MEMORY key that ServiceProviderInitialize1_41 resolves for
     * MediationTraitsMetadataReader.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.MediationDataSource =
        com.unity3d.ads.core.data.datasource.AndroidMediationDataSource(
            registry.resolveService(
                ServiceKey("MEMORY", com.unity3d.services.core.misc.JsonStorage::class)
            ) as com.unity3d.services.core.misc.JsonStorage
        )
}
