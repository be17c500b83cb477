/*
 * Assembles an AndroidGetAdDataRefreshRequest from four registry services: the
 * GetUniversalRequestForPayLoad use case, and the session, device info and campaign repositories.
 * It returns the result as GetAdDataRefreshRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInitialize1_102(private val registry : ServicesRegistry) : () -> GetAdDataRefreshRequest {
    override fun invoke(): GetAdDataRefreshRequest {
        // Arguments are passed by position and resolved top to bottom, so this list must stay in
        // the order that the AndroidGetAdDataRefreshRequest constructor declares.
        return AndroidGetAdDataRefreshRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) ,
            registry.resolveService(ServiceKey("", SessionRepository::class)) ,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) ,
            registry.resolveService(ServiceKey("", CampaignRepository::class)) ,
        )
    }
}
