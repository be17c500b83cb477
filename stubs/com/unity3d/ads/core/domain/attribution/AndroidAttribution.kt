// Stand-in for Unity Ads' AndroidAttribution (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.attribution

import android.content.Context
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.domain.ISDKDispatchers

class AndroidAttribution(context: Context, dispatchers: ISDKDispatchers, sessionRepository: SessionRepository)
