/*
 * Builds an AlternativeFlowReader from three services taken from the registry: a
 * ConfigurationReader, the SessionRepository and a MediationTraitsMetadataReader. That last type
 * is the one ServiceProviderInitialize1_41 constructs.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_42(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.configuration.AlternativeFlowReader {
    /**
     * Kotlin evaluates the arguments left to right, so a failing lookup or cast for the
     * ConfigurationReader stops the other two from being resolved, and no reader is built.
     */
    override fun invoke(): com.unity3d.ads.core.configuration.AlternativeFlowReader =
        com.unity3d.ads.core.configuration.AlternativeFlowReader(
            registry.resolveService(
                ServiceKey("", com.unity3d.services.core.configuration.ConfigurationReader::class)
            ) as com.unity3d.services.core.configuration.ConfigurationReader,
            registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.data.repository.SessionRepository::class)
            ) as com.unity3d.ads.core.data.repository.SessionRepository,
            registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.configuration.MediationTraitsMetadataReader::class)
            ) as com.unity3d.ads.core.configuration.MediationTraitsMetadataReader
        )
}
