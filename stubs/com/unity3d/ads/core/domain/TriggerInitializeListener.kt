// Stand-in for Unity Ads' TriggerInitializeListener (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import kotlinx.coroutines.CoroutineDispatcher

class TriggerInitializeListener(defaultDispatcher: CoroutineDispatcher)
