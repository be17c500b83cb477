// Stand-in for Unity Ads' AndroidOmInteraction (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.om

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

class AndroidOmInteraction(
    openMeasurementRepository: OpenMeasurementRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
) : OmInteraction
