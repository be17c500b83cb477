// Stand-in for Unity Ads' ConfigFileFromLocalStorage (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers

class ConfigFileFromLocalStorage(dispatchers: ISDKDispatchers)
