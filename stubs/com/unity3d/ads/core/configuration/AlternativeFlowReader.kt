// Stand-in for Unity Ads' AlternativeFlowReader (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.configuration

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader

class AlternativeFlowReader(
    configurationReader: ConfigurationReader,
    sessionRepository: SessionRepository,
    mediationTraitsMetadataReader: MediationTraitsMetadataReader,
)
