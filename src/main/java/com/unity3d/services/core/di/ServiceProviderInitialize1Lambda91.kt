/*
 * Creates GetAdObject as a CommonGetAdObject whose only dependency, the AdRepository, is fetched
 * from the registry when invoke runs, not when this factory is constructed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda91(
    private val registry: ServicesRegistry
) : Function0<GetAdObject> {
    override fun invoke(): GetAdObject = CommonGetAdObject(
        adRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = AdRepository::class
            )
        )
    )
}
