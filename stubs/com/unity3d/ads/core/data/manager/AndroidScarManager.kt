// Stand-in for Unity Ads' AndroidScarManager (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge

class AndroidScarManager(
    commonScarEventReceiver: CommonScarEventReceiver,
    gmaScarAdapterBridge: GMAScarAdapterBridge,
    scarTimeHackFixer: ScarTimeHackFixer,
) : ScarManager
