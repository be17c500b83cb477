/*
 * Creates the store monitor with the store exception handler resolved from the registry each time
 * this provider is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

internal class StoreMonitorProvider(private val registry: ServicesRegistry) : Function0<StoreMonitor> {
    override fun invoke(): StoreMonitor {
        return StoreMonitor(
            storeExceptionHandler = registry.resolveService(ServiceKey("", StoreExceptionHandler::class)),
        )
    }
}
