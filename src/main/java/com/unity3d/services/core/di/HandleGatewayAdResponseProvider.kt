/*
 * Builds the handler for ad responses from the gateway. It draws on services produced by other
 * providers here, including the WebView container use case, GetAdPlayer, CacheWebViewAssets and
 * the ad player scope. It also uses repositories for ads, campaigns and device info, the WebView
 * bridge, viewer invocation handling, operative events, the latest WebView configuration and
 * diagnostics. LoadProvider in turn consumes this handler.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleGatewayAdResponse
import com.unity3d.ads.core.domain.CacheWebViewAssets
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class HandleGatewayAdResponseProvider(private val registry: ServicesRegistry) :
    Function0<HandleGatewayAdResponse> {
    /**
     * Resolving the handler pulls in a deep chain: GetAdPlayer needs AdPlayerScope, and the
     * container use case needs AndroidWebViewClient. Every link must be resolvable, or this lookup
     * fails. Twelve arguments are resolved in written order, and the first failure stops the rest.
     */
    override fun invoke(): HandleGatewayAdResponse {
        return AndroidHandleGatewayAdResponse(
            adRepository = registry.resolveService(ServiceKey("", AdRepository::class)),
            getWebViewContainer = registry.resolveService(ServiceKey("", AndroidGetWebViewContainerUseCase::class)),
            getWebViewBridge = registry.resolveService(ServiceKey("", GetWebViewBridgeUseCase::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            handleInvocation = registry.resolveService(ServiceKey("", HandleInvocationsFromAdViewer::class)),
            campaignRepository = registry.resolveService(ServiceKey("", CampaignRepository::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            getOperativeEventApi = registry.resolveService(ServiceKey("", GetOperativeEventApi::class)),
            getLatestWebViewConfiguration = registry.resolveService(ServiceKey("", GetLatestWebViewConfiguration::class)),
            adPlayerScope = registry.resolveService(ServiceKey("", AdPlayerScope::class)),
            getAdPlayer = registry.resolveService(ServiceKey("", GetAdPlayer::class)),
            cacheWebViewAssets = registry.resolveService(ServiceKey("", CacheWebViewAssets::class)),
        )
    }
}
