/*
 * Supplies an AsyncTokenStorage by asking UnityAdsModule to build one from the TokenStorage and
 * SDKMetricsSender found in the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class AsyncTokenStorageProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> AsyncTokenStorage {
    override operator fun invoke(): AsyncTokenStorage {
        // The module decides how the two dependencies are combined. TokenStorage is resolved
        // before SDKMetricsSender, and a null or mistyped result from either lookup makes its cast
        // throw before the module is called.
        return module.asyncTokenStorage(
            tokenStorage = registry.resolveService(
                ServiceKey(name = "", clazz = TokenStorage::class)
            ) as TokenStorage,
            sdkMetricsSender = registry.resolveService(
                ServiceKey(name = "", clazz = SDKMetricsSender::class)
            ) as SDKMetricsSender
        )
    }
}
