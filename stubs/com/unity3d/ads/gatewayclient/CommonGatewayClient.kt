// Stand-in for Unity Ads' CommonGatewayClient (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.gatewayclient

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.network.core.HttpClient

class CommonGatewayClient(
    httpClient: HttpClient,
    handleGatewayUniversalResponse: HandleGatewayUniversalResponse,
    sendDiagnosticEvent: SendDiagnosticEvent,
    sessionRepository: SessionRepository,
) : GatewayClient
