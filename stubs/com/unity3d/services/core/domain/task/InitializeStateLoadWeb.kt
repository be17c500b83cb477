// Stand-in for Unity Ads' InitializeStateLoadWeb (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient

class InitializeStateLoadWeb(
    dispatchers: ISDKDispatchers,
    initializeStateNetworkError: InitializeStateNetworkError,
    httpClient: HttpClient,
)
