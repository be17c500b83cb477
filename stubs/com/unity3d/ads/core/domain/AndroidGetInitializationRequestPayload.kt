// Stand-in for Unity Ads' AndroidGetInitializationRequestPayload (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository

class AndroidGetInitializationRequestPayload(
    getClientInfo: GetClientInfo,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    legacyUserConsentRepository: LegacyUserConsentRepository,
    mediationInitBlobMetadataReader: MediationInitBlobMetadataReader,
) : GetInitializationRequestPayload
