/*
 * Builds a HandleAndroidGetTokenRequest and returns it as HandleGetTokenRequest. Its four registry
 * inputs are the GetUniversalRequestForPayLoad use case, the GetHbTokenEventRequest, a named
 * request policy and the GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest
import com.unity3d.ads.core.domain.scar.HandleAndroidGetTokenRequest
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitialize1_113(private val registry : ServicesRegistry) : () -> HandleGetTokenRequest {
    override fun invoke(): HandleGetTokenRequest {
        return HandleAndroidGetTokenRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) ,
            registry.resolveService(ServiceKey("", GetHbTokenEventRequest::class)) ,
            registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) ,
            registry.resolveService(ServiceKey("", GatewayClient::class)) ,
        )
    }
}
