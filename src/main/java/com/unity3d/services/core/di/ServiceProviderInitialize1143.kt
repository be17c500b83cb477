/*
 * Constructs GetOperativeEventRequest from four registry lookups: the byte-string id source,
 * device info, session and campaign repositories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class ServiceProviderInitialize1143(private val registry: ServicesRegistry): () -> GetOperativeEventRequest {
    override fun invoke(): GetOperativeEventRequest {
        // GetByteStringId and DeviceInfoRepository use the same keys as the transaction data and
        // transaction request providers, and SessionRepository the same key as LegacyShowUseCase.
        // Arguments are resolved top to bottom, so a failed lookup for the campaign repository
        // happens only after the first three have succeeded.
        return GetOperativeEventRequest(
           getByteStringId = registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId,
           deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
           sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
           campaignRepository = registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository
        )
    }
}
