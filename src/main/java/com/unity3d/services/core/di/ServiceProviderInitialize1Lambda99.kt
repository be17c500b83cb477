/*
 * Builds the GetIsFileCache use case as a CommonGetIsFileCache using the registry's
 * CacheRepository and SendDiagnosticEvent. The CacheFile and CleanAssets factories in this package
 * resolve the same pair of keys.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda99(
    private val registry: ServicesRegistry
) : Function0<GetIsFileCache> {
    /**
     * Returns a new instance per invoke. Only the registry reference is stored, so this class
     * keeps no state between calls.
     */
    override fun invoke(): GetIsFileCache = CommonGetIsFileCache(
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
