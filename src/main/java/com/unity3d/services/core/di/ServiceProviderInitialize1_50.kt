/*
 * Builds the Android DeveloperConsentDataSource from the FlattenerRulesUseCase named
 * dev_consent_privacy_rules and the JsonStorage registered as PUBLIC.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_50(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource {
    /**
     * ServiceProviderInitialize1_52 uses the rules key legacy_privacy_rules and PRIVATE storage
     * instead. The two consent sources therefore look up different rules and storage keys.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource =
        com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource(
            registry.resolveService(
                ServiceKey("dev_consent_privacy_rules", com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase::class)
            ) as com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase, 
registry.resolveService(
                ServiceKey("PUBLIC", com.unity3d.services.core.misc.JsonStorage::class)
            ) as com.unity3d.services.core.misc.JsonStorage
        )
}
