/*
 * Builds an OmInteraction on each call from the OpenMeasurementRepository and SendDiagnosticEvent
 * held in the ServicesRegistry, both looked up under an empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmInteraction
import com.unity3d.ads.core.domain.om.OmInteraction

/**
 * Provides the OmInteraction interface as an AndroidOmInteraction.
 */
internal class ServiceProviderInitialize151(
    private val registry: ServicesRegistry
): Function0<OmInteraction> {

    /**
     * A new AndroidOmInteraction is constructed per invoke. The cast on each resolved service
     * turns a wrongly registered type into a ClassCastException at creation time rather than at
     * first use.
     */
    override fun invoke(): OmInteraction = AndroidOmInteraction(
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
    )
}
