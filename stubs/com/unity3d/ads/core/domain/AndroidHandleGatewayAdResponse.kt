// Stand-in for Unity Ads' AndroidHandleGatewayAdResponse (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

class AndroidHandleGatewayAdResponse(
    adRepository: AdRepository,
    getWebViewContainer: AndroidGetWebViewContainerUseCase,
    getWebViewBridge: GetWebViewBridgeUseCase,
    deviceInfoRepository: DeviceInfoRepository,
    handleInvocation: HandleInvocationsFromAdViewer,
    campaignRepository: CampaignRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getOperativeEventApi: GetOperativeEventApi,
    getLatestWebViewConfiguration: GetLatestWebViewConfiguration,
    adPlayerScope: AdPlayerScope,
    getAdPlayer: GetAdPlayer,
    cacheWebViewAssets: CacheWebViewAssets,
) : HandleGatewayAdResponse
