// Stand-in for Unity Ads' InitializeStateConfigWithLoader (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.services.core.domain.task

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender

class InitializeStateConfigWithLoader(
    dispatchers: ISDKDispatchers,
    initializeStateNetworkError: InitializeStateNetworkError,
    tokenStorage: TokenStorage,
    sdkMetricsSender: SDKMetricsSender,
)
