/*
 * Creates the WebView client for ad content from a cached-asset lookup and a diagnostic event
 * sender, both resolved from the registry each time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class AndroidWebViewClientProvider(private val registry: ServicesRegistry) : Function0<AndroidWebViewClient> {
    override fun invoke(): AndroidWebViewClient {
        return AndroidWebViewClient(
            getCachedAsset = registry.resolveService(ServiceKey("", GetCachedAsset::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        )
    }
}
