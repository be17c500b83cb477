/*
 * Assembles the use case that supplies a WebView container by wiring in the Android context, a
 * WebView client, a diagnostics sender for client errors and two dispatchers.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidGetWebViewContainerUseCaseProvider(private val registry: ServicesRegistry) : Function0<AndroidGetWebViewContainerUseCase> {
    override fun invoke(): AndroidGetWebViewContainerUseCase {
        // The two dispatchers come from separate registry names, main_dispatcher and
        // default_dispatcher, so they can be different instances. The webViewClient argument has
        // the type that AndroidWebViewClientProvider produces.
        return AndroidGetWebViewContainerUseCase(
            context = registry.resolveService(ServiceKey("", Context::class)),
            webViewClient = registry.resolveService(ServiceKey("", AndroidWebViewClient::class)),
            sendClientError = registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)),
            mainDispatcher = registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
            ioDispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        )
    }
}
