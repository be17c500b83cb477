// Stand-in for Unity Ads' GMAEventSender (unity-ads isn't served): only the constructor the service-locator
// providers of com.unity3d.services.core.di call; it sends nothing.
package com.unity3d.services.ads.gmascar.utils

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver

class GMAEventSender(scarEventReceiver: CommonScarEventReceiver)
