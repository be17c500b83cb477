/*
 * Supplies the TcfRepository interface through its Android implementation, which wraps the
 * TcfDataSource returned by the registry.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_44(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.repository.TcfRepository {
    /**
     * Callers receive only the TcfRepository type, never the concrete AndroidTcfRepository.
     */
    override fun invoke(): com.unity3d.ads.core.data.repository.TcfRepository =
        com.unity3d.ads.core.data.repository.AndroidTcfRepository(
            registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.data.datasource.TcfDataSource::class)
            ) as com.unity3d.ads.core.data.datasource.TcfDataSource
        )
}
