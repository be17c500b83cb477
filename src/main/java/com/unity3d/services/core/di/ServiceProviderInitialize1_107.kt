/*
 * Creates a CommonScarEventReceiver with the CoroutineScope registered under the name scar_scope,
 * rather than any other CoroutineScope held in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import kotlinx.coroutines.CoroutineScope

internal class ServiceProviderInitialize1_107(private val registry : ServicesRegistry) : () -> CommonScarEventReceiver {
    override fun invoke(): CommonScarEventReceiver {
        return CommonScarEventReceiver(
            registry.resolveService(ServiceKey("scar_scope", CoroutineScope::class)) ,
        )
    }
}
