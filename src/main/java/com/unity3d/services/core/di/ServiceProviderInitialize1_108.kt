/*
 * Produces a GMAScarAdapterBridge: it wraps the registry's CommonScarEventReceiver in a
 * GMAEventSender, passes that to GMA.getInstance, and returns the bridge of the resulting object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.services.ads.gmascar.GMA
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge
import com.unity3d.services.ads.gmascar.utils.GMAEventSender

internal class ServiceProviderInitialize1_108(private val registry : ServicesRegistry) : () -> GMAScarAdapterBridge {
    override fun invoke(): GMAScarAdapterBridge {
        // The receiver is resolved and wrapped before GMA.getInstance runs, so it must be
        // resolvable whenever this factory is invoked.
        return GMA.getInstance(
            GMAEventSender(registry.resolveService(ServiceKey("", CommonScarEventReceiver::class)))
        ).getBridge()
    }
}
