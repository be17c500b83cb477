/*
 * Builds an IsOMActivated on each call as a CommonIsOMActivated over the registry's
 * OpenMeasurementRepository, under the same empty-name key the other open-measurement providers
 * here use.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.IsOMActivated

internal class ServiceProviderInitialize153(
    private val registry: ServicesRegistry
): Function0<IsOMActivated> {

    override fun invoke(): IsOMActivated = CommonIsOMActivated(
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository
    )
}
