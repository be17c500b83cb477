/*
 * Builds an AndroidGetInitializationCompletedRequest from the registry's
 * GetUniversalRequestForPayLoad use case and DeviceInfoRepository, and exposes it as
 * GetInitializationCompletedRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInitialize1_115(private val registry : ServicesRegistry) : () -> GetInitializationCompletedRequest {
    override fun invoke(): GetInitializationCompletedRequest {
        // A new request object is created on every invoke, and both services are fetched in
        // argument order before the constructor runs.
        return AndroidGetInitializationCompletedRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) ,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) ,
        )
    }
}
