/*
 * Provides a DataStore DataMigration for ByteStringStore as a FetchGLInfoDataMigration, which
 * takes a GetOpenGLRendererInfo from the registry.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_62(
    private val registry: ServicesRegistry
) : () -> androidx.datastore.core.DataMigration<com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore> {
    /**
     * The return type is the generic DataMigration interface parameterised by ByteStringStore, so
     * callers see only the androidx.datastore contract.
     */
    override fun invoke(): androidx.datastore.core.DataMigration<com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore> =
        com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration(
            registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.GetOpenGLRendererInfo::class)
            ) as com.unity3d.ads.core.domain.GetOpenGLRendererInfo
        )
}
