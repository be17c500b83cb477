// Stand-in for Unity Ads' HttpClientProvider (unity-ads isn't served): only what the service-locator providers of
// com.unity3d.services.core.di call.
package com.unity3d.ads.core.domain

import com.unity3d.services.core.network.core.HttpClient

interface HttpClientProvider {
    suspend operator fun invoke(isOMIDRequest: Boolean = false): HttpClient
}
