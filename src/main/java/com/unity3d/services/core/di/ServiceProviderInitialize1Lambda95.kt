/*
 * Builds GetInitializationData as an AndroidGetInitializationData that combines the registry's
 * GetInitializationRequestPayload and GetUniversalRequestSharedData entries.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationData
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda95(
    private val registry: ServicesRegistry
) : Function0<GetInitializationData> {
    /**
     * The GetInitializationRequestPayload type resolved first is the type that
     * ServiceProviderInitialize1Lambda97 constructs from client info, session, device, consent and
     * mediation metadata.
     */
    override fun invoke(): GetInitializationData = AndroidGetInitializationData(
        getInitializationRequestPayload = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetInitializationRequestPayload::class
            )
        ),
        getUniversalRequestSharedData = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetUniversalRequestSharedData::class
            )
        )
    )
}
