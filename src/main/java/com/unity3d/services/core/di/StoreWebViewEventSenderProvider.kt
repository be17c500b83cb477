/*
 * Wraps the registry's IEventSender in a StoreWebViewEventSender, which
 * StoreEventListenerFactoryProvider in turn resolves for its listener factory.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.StoreWebViewEventSender

internal class StoreWebViewEventSenderProvider(private val registry: ServicesRegistry) :
    Function0<StoreWebViewEventSender> {
    override fun invoke(): StoreWebViewEventSender {
        return StoreWebViewEventSender(
            eventSender = registry.resolveService(ServiceKey("", IEventSender::class)),
        )
    }
}
