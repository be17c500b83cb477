/*
 * Creates an AndroidGetClientInfo, exposed as GetClientInfo, from six registry services: the
 * session and mediation repositories, the OMID, SCAR and offerwall managers, and the
 * FIdExistenceDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetClientInfo
import com.unity3d.ads.core.domain.GetClientInfo

internal class ServiceProviderInitialize1_114(private val registry : ServicesRegistry) : () -> GetClientInfo {
    override fun invoke(): GetClientInfo {
        // The arguments are resolved in the order written and must follow the constructor's
        // positional order. Because a ScarManager is required, every service that the registry
        // needs to build it must be available here as well.
        return AndroidGetClientInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)) ,
            registry.resolveService(ServiceKey("", MediationRepository::class)) ,
            registry.resolveService(ServiceKey("", OmidManager::class)) ,
            registry.resolveService(ServiceKey("", ScarManager::class)) ,
            registry.resolveService(ServiceKey("", OfferwallManager::class)) ,
            registry.resolveService(ServiceKey("", FIdExistenceDataSource::class)) ,
        )
    }
}
