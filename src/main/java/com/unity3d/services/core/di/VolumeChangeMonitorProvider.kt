/*
 * Supplies a VolumeChangeMonitor built by UnityAdsModule around the VolumeChange resolved from the
 * ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor

internal class VolumeChangeMonitorProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> VolumeChangeMonitor {
    override operator fun invoke(): VolumeChangeMonitor {
        // Only one dependency is resolved. If the registry returns null or an object that is not a
        // VolumeChange, the cast throws and the module is never called.
        return  module.volumeChangeMonitor(
            volumeChange = registry.resolveService(
                ServiceKey(name = "", clazz = VolumeChange::class)
            ) as VolumeChange
        )
    }
}
