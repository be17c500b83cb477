// Stand-in for Unity Ads' OperativeEventObserver (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

class OperativeEventObserver(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    dispatcher: CoroutineDispatcher,
    operativeEventRepository: OperativeEventRepository,
    universalRequestDataSource: UniversalRequestDataSource,
    backgroundWorker: BackgroundWorker,
)
