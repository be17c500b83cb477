/*
 * Creates a UniversalRequestEventSender from the gateway client, a gateway response handler and a
 * TTL validator, each resolved from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.events.UniversalRequestTtlValidator
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitialize1148(private val registry: ServicesRegistry): () -> UniversalRequestEventSender {
    override fun invoke(): UniversalRequestEventSender {
        // The gateway client key is the one the privacy, initialization and transaction providers
        // also resolve. Whether they receive the same instance depends on what the registry
        // returns, not on this provider.
        return UniversalRequestEventSender(
           gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
           handleGatewayEventResponse = registry.resolveService(ServiceKey("", HandleGatewayEventResponse::class)) as HandleGatewayEventResponse,
           universalRequestTtlValidator = registry.resolveService(ServiceKey("", UniversalRequestTtlValidator::class)) as UniversalRequestTtlValidator
        )
    }
}
