// Stand-in for Unity Ads' AndroidOmImpressionOccurred (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.om

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

class AndroidOmImpressionOccurred(
    openMeasurementRepository: OpenMeasurementRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
) : OmImpressionOccurred
