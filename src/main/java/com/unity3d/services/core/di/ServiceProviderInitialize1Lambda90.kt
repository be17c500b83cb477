/*
 * Produces CleanAssets as a CommonCleanAssets wired to the registry's CacheRepository and
 * SendDiagnosticEvent entries. These are the same two keys that the CacheFile factory in this
 * package resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CleanAssets
import com.unity3d.ads.core.domain.CommonCleanAssets
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda90(
    private val registry: ServicesRegistry
) : Function0<CleanAssets> {
    /**
     * A fresh CommonCleanAssets is built on every invoke. Whether the resolved repository is
     * shared between calls is decided by ServicesRegistry, not by this class.
     */
    override fun invoke(): CleanAssets = CommonCleanAssets(
        cacheRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = CacheRepository::class
            )
        ),
        sendDiagnosticEvent = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = SendDiagnosticEvent::class
            )
        )
    )
}
