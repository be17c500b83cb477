/*
 * Builds the AndroidGetAdRequest use case from six registry services: the
 * GetUniversalRequestForPayLoad use case, the session, device info, campaign and TCF repositories,
 * and the webview configuration data source. It exposes the result only as GetAdRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInitialize1_105(private val registry : ServicesRegistry) : () -> GetAdRequest {
    override fun invoke(): GetAdRequest {
        // The six lookups run in the order written, and the list must match the constructor's
        // positional parameter order; a new AndroidGetAdRequest is built on each invoke.
        return AndroidGetAdRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) ,
            registry.resolveService(ServiceKey("", SessionRepository::class)) ,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) ,
            registry.resolveService(ServiceKey("", CampaignRepository::class)) ,
            registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class)) ,
            registry.resolveService(ServiceKey("", TcfRepository::class)) ,
        )
    }
}
