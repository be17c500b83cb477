/*
 * Builds an AndroidScarManager from three registry services, the CommonScarEventReceiver, the
 * GMAScarAdapterBridge and the ScarTimeHackFixer, and hands it out as ScarManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidScarManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge

internal class ServiceProviderInitialize1_110(private val registry : ServicesRegistry) : () -> ScarManager {
    override fun invoke(): ScarManager {
        // All three services must be resolvable when invoke runs, and they are passed in the
        // positional order that the AndroidScarManager constructor expects.
        return AndroidScarManager(
            registry.resolveService(ServiceKey("", CommonScarEventReceiver::class)) ,
            registry.resolveService(ServiceKey("", GMAScarAdapterBridge::class)) ,
            registry.resolveService(ServiceKey("", ScarTimeHackFixer::class)) ,
        )
    }
}
