/*
 * Wires a DiagnosticEventObserver from six registry lookups. Five of them use the same qualifier,
 * and the dispatcher uses "default_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitialize1136(private val registry: ServicesRegistry): () -> DiagnosticEventObserver {
    override fun invoke(): DiagnosticEventObserver {
        // "default_dispatcher" is the same dispatcher key that the operative and transaction
        // observer providers resolve, whereas the initialize listener uses "main_dispatcher".
        // GetUniversalRequestForPayLoad, UniversalRequestDataSource and BackgroundWorker are
        // looked up with exactly the keys OperativeEventObserver's provider uses. Lookups run in
        // the written order, and a failing cast ends construction.
        return DiagnosticEventObserver(
           getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
           getDiagnosticEventBatchRequest = registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)) as GetDiagnosticEventBatchRequest,
           dispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
           diagnosticEventRepository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
           universalRequestDataSource = registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,
           backgroundWorker = registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
        )
    }
}
