// Stand-in for Unity Ads' AndroidWebViewClient (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent

class AndroidWebViewClient(getCachedAsset: GetCachedAsset, sendDiagnosticEvent: SendDiagnosticEvent)
