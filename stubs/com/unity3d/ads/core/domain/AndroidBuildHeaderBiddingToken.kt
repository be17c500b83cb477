// Stand-in for Unity Ads' AndroidBuildHeaderBiddingToken (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository

class AndroidBuildHeaderBiddingToken(
    getByteStringId: GetByteStringId,
    getClientInfo: GetClientInfo,
    getSharedDataTimestamps: GetSharedDataTimestamps,
    getLimitedSessionToken: GetLimitedSessionToken,
    getInitializationData: GetInitializationData,
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository,
    tcfRepository: TcfRepository,
    testDataInfo: AndroidTestDataInfo,
    offerwallManager: OfferwallManager,
) : BuildHeaderBiddingToken
