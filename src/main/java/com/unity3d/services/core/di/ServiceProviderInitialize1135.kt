/*
 * Creates a TriggerInitializeListener whose only dependency is the dispatcher registered under
 * "main_dispatcher". If that entry holds another type, the cast throws ClassCastException.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitialize1135(private val registry: ServicesRegistry): () -> TriggerInitializeListener {
    override fun invoke(): TriggerInitializeListener {
        return TriggerInitializeListener(
           defaultDispatcher = registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
        )
    }
}
