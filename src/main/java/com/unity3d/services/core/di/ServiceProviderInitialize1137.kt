/*
 * Groups the operative, diagnostic and transaction event observers into one EventObservers value.
 * Each observer is pulled from the registry rather than constructed here, so the instance it holds
 * is whatever the registry returns for that key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver

internal class ServiceProviderInitialize1137(private val registry: ServicesRegistry): () -> EventObservers {
    override fun invoke(): EventObservers {
        // Resolution runs operative, then diagnostic, then transaction. An exception from any of
        // these lookups means no EventObservers is created.
        return EventObservers(
           operativeEventObserver = registry.resolveService(ServiceKey("", OperativeEventObserver::class)) as OperativeEventObserver,
           diagnosticEventObserver = registry.resolveService(ServiceKey("", DiagnosticEventObserver::class)) as DiagnosticEventObserver,
           transactionEventObserver = registry.resolveService(ServiceKey("", TransactionEventObserver::class)) as TransactionEventObserver
        )
    }
}
