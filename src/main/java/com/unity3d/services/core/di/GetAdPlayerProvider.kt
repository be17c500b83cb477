/*
 * Builds the GetAdPlayer use case from ten registry services covering device and session data,
 * diagnostics, open measurement, SCAR and offerwall managers, ads and lifecycle, plus a dispatcher
 * and the ad player scope. It is the player source that HandleGatewayAdResponseProvider later asks
 * the registry for.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineDispatcher

internal class GetAdPlayerProvider(private val registry: ServicesRegistry) : Function0<GetAdPlayer> {
    override fun invoke(): GetAdPlayer {
        // The dispatcher here is resolved under default_dispatcher, and AdPlayerScopeProvider
        // builds its scope on that same name. Renaming one of them without the other would give
        // the player and its scope different dispatchers. Arguments are resolved in the order
        // written, so if any lookup throws, no player is built and the later lookups do not run.
        return CommonGetAdPlayer(
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            dispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            coroutineScope = registry.resolveService(ServiceKey("", AdPlayerScope::class)),
            openMeasurementRepository = registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)),
            scarManager = registry.resolveService(ServiceKey("", ScarManager::class)),
            offerwallManager = registry.resolveService(ServiceKey("", OfferwallManager::class)),
            adRepository = registry.resolveService(ServiceKey("", AdRepository::class)),
            lifecycleDataSource = registry.resolveService(ServiceKey("", LifecycleDataSource::class)),
        )
    }
}
