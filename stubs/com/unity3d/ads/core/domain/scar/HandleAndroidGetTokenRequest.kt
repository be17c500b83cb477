// Stand-in for Unity Ads' HandleAndroidGetTokenRequest (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.scar

import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.gatewayclient.GatewayClient

class HandleAndroidGetTokenRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    getHbTokenEventRequest: GetHbTokenEventRequest,
    getRequestPolicy: GetRequestPolicy,
    gatewayClient: GatewayClient,
) : HandleGetTokenRequest
