/*
 * Builds an InitializeOMSDK on each call as an AndroidInitializeOMSDK. It takes four services from
 * the ServicesRegistry: the Android Context, the diagnostic sender, the session repository and the
 * open-measurement repository.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidInitializeOMSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK

internal class ServiceProviderInitialize154(
    private val registry: ServicesRegistry
): Function0<InitializeOMSDK> {

    /**
     * Lookup order follows the constructor's parameter order. Every key uses an empty name, so
     * each lookup reaches the single empty-name registration for its type.
     */
    override fun invoke(): InitializeOMSDK = AndroidInitializeOMSDK(
        registry.resolveService(ServiceKey("", Context::class)) as Context,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository
    )
}
