/*
 * Supplies the TriggerInitializationCompletedRequest dependency by constructing
 * AndroidTriggerInitializationCompletedRequest from four registry lookups. Callers only see the
 * declared return type, so they never depend on the concrete class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidTriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitialize1134(private val registry: ServicesRegistry): () -> TriggerInitializationCompletedRequest {
    override fun invoke(): TriggerInitializationCompletedRequest {
        // Here the request policy comes from the "init_req" key, not the "other_req" key used by
        // the privacy and transaction providers. The gateway client and diagnostic sender use the
        // same keys as in those other providers.
        return AndroidTriggerInitializationCompletedRequest(
           getInitializationCompletedRequest = registry.resolveService(ServiceKey("", GetInitializationCompletedRequest::class)) as GetInitializationCompletedRequest,
           getRequestPolicy = registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)) as GetRequestPolicy,
           gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
           sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
