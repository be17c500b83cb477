/*
 * Supplies a TopicsService built by UnityAdsModule from the Context and ISDKDispatchers held in
 * the ServicesRegistry.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers

class TopicsServiceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> TopicsService {
    override fun invoke(): TopicsService {
        // Each dependency is fetched through a new ServiceKey on every invoke. Context is resolved
        // first, and a null or mistyped lookup makes its cast throw before the module is reached.
        return module.topicsService(
            context = registry.resolveService(
                ServiceKey(name = "", clazz = Context::class)
            ) as Context,
            dispatchers = registry.resolveService(
                ServiceKey(name = "", clazz = ISDKDispatchers::class)
            ) as ISDKDispatchers
        )
    }
}
