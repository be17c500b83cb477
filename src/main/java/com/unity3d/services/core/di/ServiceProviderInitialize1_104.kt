/*
 * Creates an AndroidGetAdPlayerContext from the device info and session repositories in the
 * registry. It declares and returns the concrete class rather than an interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdPlayerContext

internal class ServiceProviderInitialize1_104(private val registry : ServicesRegistry) : () -> AndroidGetAdPlayerContext {
    override fun invoke(): AndroidGetAdPlayerContext {
        return AndroidGetAdPlayerContext(
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) ,
            registry.resolveService(ServiceKey("", SessionRepository::class)) ,
        )
    }
}
