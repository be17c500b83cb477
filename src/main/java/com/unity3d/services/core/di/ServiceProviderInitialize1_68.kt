/*
 * Builds a TransactionEventManager from seven services: the CoroutineScope named
 * transaction_scope, StoreMonitor, GetTransactionData, GetTransactionRequest,
 * TransactionEventRepository, the ByteStringDataSource named iap_transaction.pb, and
 * SendDiagnosticEvent. Only the scope and the byte string source use named keys. Those names
 * separate them from other keys of the same types, such as glinfo.pb.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_68(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.manager.TransactionEventManager {
    /**
     * Lookups run in argument order, from the scope first to SendDiagnosticEvent last. A failed
     * lookup or cast leaves the later ones unresolved and no manager is constructed. Otherwise
     * each invoke builds a new TransactionEventManager.
     */
    override fun invoke(): com.unity3d.ads.core.data.manager.TransactionEventManager =
        com.unity3d.ads.core.data.manager.TransactionEventManager(
            registry.resolveService(
                ServiceKey("transaction_scope", kotlinx.coroutines.CoroutineScope::class)
            ) as kotlinx.coroutines.CoroutineScope, 
registry.resolveService(
                ServiceKey("", com.unity3d.services.store.StoreMonitor::class)
            ) as com.unity3d.services.store.StoreMonitor, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.events.GetTransactionData::class)
            ) as com.unity3d.ads.core.domain.events.GetTransactionData, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.events.GetTransactionRequest::class)
            ) as com.unity3d.ads.core.domain.events.GetTransactionRequest, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.data.repository.TransactionEventRepository::class)
            ) as com.unity3d.ads.core.data.repository.TransactionEventRepository, 
registry.resolveService(
                ServiceKey("iap_transaction.pb", com.unity3d.ads.core.data.datasource.ByteStringDataSource::class)
            ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
registry.resolveService(
                ServiceKey("", com.unity3d.ads.core.domain.SendDiagnosticEvent::class)
            ) as com.unity3d.ads.core.domain.SendDiagnosticEvent
        )
}
