/*
 * Creates the coroutine scope for ad playback on each call, giving it the dispatcher registered
 * under the name default_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import kotlinx.coroutines.CoroutineDispatcher

internal class AdPlayerScopeProvider(private val registry: ServicesRegistry) : Function0<AdPlayerScope> {
    override fun invoke(): AdPlayerScope {
        return AdPlayerScope(
            defaultDispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        )
    }
}
