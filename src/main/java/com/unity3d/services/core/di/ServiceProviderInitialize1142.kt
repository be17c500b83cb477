/*
 * Builds GetOperativeEventApi from the operative event repository and a GetOperativeEventRequest.
 * Both are resolved rather than constructed, so the request's own dependencies are not chosen
 * here. The LegacyShowUseCase provider asks the registry for GetOperativeEventApi by this class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class ServiceProviderInitialize1142(private val registry: ServicesRegistry): () -> GetOperativeEventApi {
    override fun invoke(): GetOperativeEventApi {
        return GetOperativeEventApi(
           operativeEventRepository = registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,
           getOperativeEventRequest = registry.resolveService(ServiceKey("", GetOperativeEventRequest::class)) as GetOperativeEventRequest
        )
    }
}
