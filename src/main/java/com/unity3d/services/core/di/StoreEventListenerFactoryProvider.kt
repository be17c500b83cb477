/*
 * Builds the store event listener factory around the web view event sender that
 * StoreWebViewEventSenderProvider creates, resolved from the registry on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

internal class StoreEventListenerFactoryProvider(private val registry: ServicesRegistry) :
    Function0<StoreEventListenerFactory> {
    override fun invoke(): StoreEventListenerFactory {
        return StoreEventListenerFactory(
            storeWebViewEventSender = registry.resolveService(ServiceKey("", StoreWebViewEventSender::class)),
        )
    }
}
