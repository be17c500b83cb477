/*
 * Builds an AndroidAttribution from three registry services: the Android context, the SDK
 * dispatcher set and the session repository.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.domain.ISDKDispatchers

internal class AndroidAttributionProvider(private val registry: ServicesRegistry) : Function0<AndroidAttribution> {
    override fun invoke(): AndroidAttribution {
        // The dependencies are looked up when invoke runs, not when the provider is built, and in
        // the order written, so a failed lookup stops the ones after it.
        return AndroidAttribution(
            context = registry.resolveService(ServiceKey("", Context::class)),
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
    }
}
