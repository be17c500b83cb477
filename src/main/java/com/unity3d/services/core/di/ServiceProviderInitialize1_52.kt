/*
 * Builds the Android LegacyUserConsentDataSource from the FlattenerRulesUseCase named
 * legacy_privacy_rules and the JsonStorage registered as PRIVATE.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_52(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource {
    /**
     * Changing either key name would give this source the developer consent rules or the PUBLIC
     * storage that ServiceProviderInitialize1_50 resolves.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource =
        com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource(
            registry.resolveService(
                ServiceKey("legacy_privacy_rules", com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase::class)
            ) as com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase, 
registry.resolveService(
                ServiceKey("PRIVATE", com.unity3d.services.core.misc.JsonStorage::class)
            ) as com.unity3d.services.core.misc.JsonStorage
        )
}
