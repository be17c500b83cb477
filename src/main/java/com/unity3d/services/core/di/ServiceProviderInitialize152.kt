/*
 * Builds a GetOmData on each call by wrapping, in a CommonGetOmData, the OpenMeasurementRepository
 * that the ServicesRegistry returns for the empty-name key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.GetOmData

internal class ServiceProviderInitialize152(
    private val registry: ServicesRegistry
): Function0<GetOmData> {

    override fun invoke(): GetOmData = CommonGetOmData(
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository
    )
}
