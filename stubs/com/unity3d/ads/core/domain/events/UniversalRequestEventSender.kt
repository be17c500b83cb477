// Stand-in for Unity Ads' UniversalRequestEventSender (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.gatewayclient.GatewayClient

class UniversalRequestEventSender(
    gatewayClient: GatewayClient,
    handleGatewayEventResponse: HandleGatewayEventResponse,
    universalRequestTtlValidator: UniversalRequestTtlValidator,
)
