/*
 * Supplies a MeasurementsService built by UnityAdsModule from the Context and ISDKDispatchers held
 * in the ServicesRegistry.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers

class MeasurementsServiceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> MeasurementsService {
    override fun invoke(): MeasurementsService {
        // Takes the same two dependencies, resolved the same way, as TopicsServiceProvider. Which
        // dispatcher inside ISDKDispatchers gets used is left to the module and the service.
        return module.measurementService(
            context = registry.resolveService(
                ServiceKey(name = "", clazz = Context::class)
            ) as Context,
            dispatchers = registry.resolveService(
                ServiceKey(name = "", clazz = ISDKDispatchers::class)
            ) as ISDKDispatchers
        )
    }
}
