/*
 * Constructs the GetInitializationRequestPayload use case as an
 * AndroidGetInitializationRequestPayload from five registry entries: client info, the session
 * repository, the device info repository, the legacy user consent repository and the mediation
 * init blob metadata reader. The reader is the type that ServiceProviderInitialize1Lambda96
 * builds, and the payload type returned here is what ServiceProviderInitialize1Lambda95 asks the
 * registry for.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequestPayload

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda97(
    private val registry: ServicesRegistry
) : Function0<GetInitializationRequestPayload> {
    /**
     * Each call yields a new AndroidGetInitializationRequestPayload. The five lookups run in the
     * order written, so the metadata reader is resolved last and is skipped if an earlier lookup
     * throws.
     */
    override fun invoke(): GetInitializationRequestPayload = AndroidGetInitializationRequestPayload(
        getClientInfo = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetClientInfo::class
            )
        ),
        sessionRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = SessionRepository::class
            )
        ),
        deviceInfoRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = DeviceInfoRepository::class
            )
        ),
        legacyUserConsentRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = LegacyUserConsentRepository::class
            )
        ),
        mediationInitBlobMetadataReader = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = MediationInitBlobMetadataReader::class
            )
        )
    )
}
