/*
 * Builds an OmImpressionOccurred as an AndroidOmImpressionOccurred each time it is invoked. Its
 * two collaborators come from the shared ServicesRegistry, each looked up under the empty-name key
 * for its type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

internal class ServiceProviderInitialize150(
    private val registry: ServicesRegistry
): Function0<OmImpressionOccurred> {

    /**
     * Arguments are positional, so the repository must stay first and the diagnostic sender
     * second. Each cast throws ClassCastException if the registry returns an object of another
     * type.
     */
    override fun invoke(): OmImpressionOccurred = AndroidOmImpressionOccurred(
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
    )
}
