// Stand-in for Unity Ads' AndroidGetWebViewContainerUseCase (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import kotlinx.coroutines.CoroutineDispatcher

class AndroidGetWebViewContainerUseCase(
    context: Context,
    webViewClient: AndroidWebViewClient,
    sendClientError: SendWebViewClientErrorDiagnostics,
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
)
