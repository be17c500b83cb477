/*
 * Provides TokenNumberProvider as a CommonTokenNumberProvider backed solely by the
 * SessionRepository taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonTokenNumberProvider
import com.unity3d.ads.core.domain.TokenNumberProvider

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda94(
    private val registry: ServicesRegistry
) : Function0<TokenNumberProvider> {
    /**
     * Nothing is cached here: each invoke resolves the repository again and returns a new provider
     * object.
     */
    override fun invoke(): TokenNumberProvider = CommonTokenNumberProvider(
        sessionRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = SessionRepository::class
            )
        )
    )
}
