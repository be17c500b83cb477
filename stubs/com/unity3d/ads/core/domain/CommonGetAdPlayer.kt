// Stand-in for Unity Ads' CommonGetAdPlayer (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher

class CommonGetAdPlayer(
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    dispatcher: CoroutineDispatcher,
    coroutineScope: AdPlayerScope,
    openMeasurementRepository: OpenMeasurementRepository,
    scarManager: ScarManager,
    offerwallManager: OfferwallManager,
    adRepository: AdRepository,
    lifecycleDataSource: LifecycleDataSource,
) : GetAdPlayer
