/*
 * Creates a LoadScarAd around the registry's ScarManager; each invoke builds a new LoadScarAd and
 * returns the concrete type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.domain.scar.LoadScarAd

internal class ServiceProviderInitialize1_112(private val registry : ServicesRegistry) : () -> LoadScarAd {
    override fun invoke(): LoadScarAd {
        return LoadScarAd(
            registry.resolveService(ServiceKey("", ScarManager::class)) ,
        )
    }
}
