// Stand-in for Unity Ads' AndroidGetClientInfo (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository

class AndroidGetClientInfo(
    sessionRepository: SessionRepository,
    mediationRepository: MediationRepository,
    omidManager: OmidManager,
    scarManager: ScarManager,
    offerwallManager: OfferwallManager,
    fidExistenceDataSource: FIdExistenceDataSource,
) : GetClientInfo
