/*
 * Builds a SendPrivacyUpdateRequest from a privacy request builder, a request policy and the
 * gateway client, all resolved from the registry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitialize1133(private val registry: ServicesRegistry): () -> SendPrivacyUpdateRequest {
    override fun invoke(): SendPrivacyUpdateRequest {
        // The policy is taken from the "other_req" key, which keeps it apart from the
        // GetRequestPolicy resolved under "init_req" for the initialization-completed request.
        return SendPrivacyUpdateRequest(
           getPrivacyUpdateRequest = registry.resolveService(ServiceKey("", GetPrivacyUpdateRequest::class)) as GetPrivacyUpdateRequest,
           getRequestPolicy = registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,
           gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient
        )
    }
}
