/*
 * Supplies CacheWebViewAssets as its Android implementation, built from the cache repository and
 * the session repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidCacheWebViewAssets
import com.unity3d.ads.core.domain.CacheWebViewAssets

internal class CacheWebViewAssetsProvider(private val registry: ServicesRegistry) :
    Function0<CacheWebViewAssets> {
    override fun invoke(): CacheWebViewAssets {
        // Because the return type is the interface, consumers such as the gateway ad response
        // handler depend only on CacheWebViewAssets.
        return AndroidCacheWebViewAssets(
            cacheRepository = registry.resolveService(ServiceKey("", CacheRepository::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
    }
}
