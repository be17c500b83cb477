/*
 * Builds a CommonCacheFile from the CacheRepository and SendDiagnosticEvent entries in the
 * registry, and exposes it as a zero-argument factory that returns the CacheFile type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda89(
    private val registry: ServicesRegistry
) : Function0<CacheFile> {
    /**
     * Each call constructs a new CommonCacheFile, and the lookups run in written order. If the
     * repository lookup throws, the diagnostic lookup is never made.
     */
    override fun invoke(): CacheFile = CommonCacheFile(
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
