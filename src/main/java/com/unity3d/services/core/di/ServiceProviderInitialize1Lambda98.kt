/*
 * Supplies GetInitializationState as a CommonGetInitializationState that reads from the
 * SessionRepository and SDKPropertiesManager entries of the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.GetInitializationState

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda98(
    private val registry: ServicesRegistry
) : Function0<GetInitializationState> {
    /**
     * The SDKPropertiesManager entry is passed as propertiesManager. Both dependencies are
     * resolved anew, in written order, every time invoke runs.
     */
    override fun invoke(): GetInitializationState = CommonGetInitializationState(
        sessionRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = SessionRepository::class
            )
        ),
        propertiesManager = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = SDKPropertiesManager::class
            )
        )
    )
}
