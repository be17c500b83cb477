// Stand-in for Unity Ads' AndroidDeveloperConsentDataSource (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.data.datasource

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

class AndroidDeveloperConsentDataSource(
    flattenerRulesUseCase: FlattenerRulesUseCase,
    jsonStorage: JsonStorage,
) : DeveloperConsentDataSource
