// Stand-in for Unity Ads' AndroidGetAdRequest (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository

class AndroidGetAdRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    campaignRepository: CampaignRepository,
    webviewConfigurationDataSource: WebviewConfigurationDataSource,
    tcfRepository: TcfRepository,
) : GetAdRequest
