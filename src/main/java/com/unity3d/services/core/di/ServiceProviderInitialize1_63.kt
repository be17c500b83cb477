/*
 * Builds a UniversalRequestDataSource over the DataStore registered under universal_request.pb.
 */
package com.unity3d.services.core.di

@Suppress("ktlint", "UNCHECKED_CAST")
internal class ServiceProviderInitialize1_63(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.UniversalRequestDataSource {
    /**
     * The key holds only the raw DataStore class. Because of erasure, the cast to DataStore of
     * UniversalRequestStore is unchecked at runtime, and a mismatched element type would fail
     * later when the store is used.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.UniversalRequestDataSource =
        com.unity3d.ads.core.data.datasource.UniversalRequestDataSource(
            registry.resolveService(
                ServiceKey("universal_request.pb", androidx.datastore.core.DataStore::class)
            ) as androidx.datastore.core.DataStore<com.unity3d.ads.datastore.UniversalRequestStoreOuterClass.UniversalRequestStore>
        )
}
