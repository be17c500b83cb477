/*
 * Provides GetTransactionRequest through CommonGetTransactionRequest, which is built around the
 * registry's DeviceInfoRepository. The same repository key is also used when
 * GetOperativeEventRequest is built, and every invoke constructs a new instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.CommonGetTransactionRequest
import com.unity3d.ads.core.domain.events.GetTransactionRequest

internal class ServiceProviderInitialize1139(private val registry: ServicesRegistry): () -> GetTransactionRequest {
    override fun invoke(): GetTransactionRequest {
        return CommonGetTransactionRequest(
           deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
