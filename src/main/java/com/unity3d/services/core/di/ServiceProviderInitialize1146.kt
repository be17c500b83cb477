/*
 * Builds a TransactionEventObserver from six registry lookups, three of which carry explicit
 * qualifiers: the dispatcher, the request policy and the byte-string data source. The remaining
 * ones use the same keys as the other observer and sender providers.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitialize1146(private val registry: ServicesRegistry): () -> TransactionEventObserver {
    override fun invoke(): TransactionEventObserver {
        // "default_dispatcher" and "other_req" match the keys used elsewhere for event observers
        // and privacy requests. ByteStringDataSource is taken only from the "iap_transaction.pb"
        // key, so a data source registered under a different qualifier is never handed to this
        // observer. Lookups proceed in the listed order.
        return TransactionEventObserver(
           getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
           dispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
           transactionEventRepository = registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository,
           gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
           getRequestPolicy = registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,
           byteStringDataSource = registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource
        )
    }
}
