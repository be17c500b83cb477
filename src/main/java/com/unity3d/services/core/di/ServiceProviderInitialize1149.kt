/*
 * Provides OmFinishSession as AndroidOmFinishSession, built from the open measurement repository
 * and the diagnostic event sender in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession

internal class ServiceProviderInitialize1149(private val registry: ServicesRegistry): () -> OmFinishSession {
    override fun invoke(): OmFinishSession {
        // Construction happens on every invoke. Callers see only the OmFinishSession type, and
        // SendDiagnosticEvent is resolved with the same key as in the LegacyShowUseCase and
        // initialization providers.
        return AndroidOmFinishSession(
           openMeasurementRepository = registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,
           sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
