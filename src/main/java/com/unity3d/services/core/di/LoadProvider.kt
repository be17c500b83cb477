/*
 * Builds the ad load use case, which combines request builders, a request policy, the gateway
 * client, the gateway response handler, ad and session repositories, diagnostics and the
 * default_dispatcher dispatcher. It sits at the top of the chain, since its
 * HandleGatewayAdResponse comes from HandleGatewayAdResponseProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class LoadProvider(private val registry: ServicesRegistry) :
    Function0<Load> {
    override fun invoke(): Load {
        // The request policy is resolved under the name ad_req, because GetRequestPolicy can be
        // registered under several names. Using a different name here would silently give loading
        // another policy. As with the other providers, lookups run in written order, and a failure
        // stops the rest.
        return AndroidLoad(
            dispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            getAdRequest = registry.resolveService(ServiceKey("", GetAdRequest::class)),
            getAdPlayerConfigRequest = registry.resolveService(ServiceKey("", GetAdPlayerConfigRequest::class)),
            getAdRequestPolicy = registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
            handleGatewayAdResponse = registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)),
            adRepository = registry.resolveService(ServiceKey("", AdRepository::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        )
    }
}
