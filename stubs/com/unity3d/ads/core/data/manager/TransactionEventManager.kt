// Stand-in for Unity Ads' TransactionEventManager (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineScope

class TransactionEventManager(
    coroutineScope: CoroutineScope,
    storeMonitor: StoreMonitor,
    getTransactionData: GetTransactionData,
    getTransactionRequest: GetTransactionRequest,
    transactionEventRepository: TransactionEventRepository,
    byteStringDataSource: ByteStringDataSource,
    sendDiagnosticEvent: SendDiagnosticEvent,
)
