/*
 * Builds the GatewayClient as a CommonGatewayClient from four registry services: an HTTP client, a
 * universal-response handler, the diagnostic sender and the session repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

internal class ServiceProviderInitialize159(
    private val registry: ServicesRegistry
): Function0<GatewayClient> {

    override fun invoke(): GatewayClient = CommonGatewayClient(
        registry.resolveService(ServiceKey("gateway_http_client", HttpClient::class)) as HttpClient,
        registry.resolveService(ServiceKey("", HandleGatewayUniversalResponse::class)) as HandleGatewayUniversalResponse,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
    )
}
