/*
 * Assembles GetHeaderBiddingToken as a CommonGetHeaderBiddingToken from three registry entries:
 * the BuildHeaderBiddingToken builder, a FetchSignalsAndSendUseCase and the SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda92(
    private val registry: ServicesRegistry
) : Function0<GetHeaderBiddingToken> {
    /**
     * The getTokenAndSendSignalsUseCase parameter is filled from the FetchSignalsAndSendUseCase
     * key. Lookups are driven only by each key's name and class, never by the parameter name they
     * feed.
     */
    override fun invoke(): GetHeaderBiddingToken = CommonGetHeaderBiddingToken(
        buildHeaderBiddingToken = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = BuildHeaderBiddingToken::class
            )
        ),
        getTokenAndSendSignalsUseCase = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = FetchSignalsAndSendUseCase::class
            )
        ),
        sessionRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = SessionRepository::class
            )
        )
    )
}
