/*
 * Builds an OperativeEventObserver from five registry lookups. Its shape matches the
 * DiagnosticEventObserver provider, but it has an OperativeEventRepository where that one has a
 * diagnostic repository and batch builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitialize1145(private val registry: ServicesRegistry): () -> OperativeEventObserver {
    override fun invoke(): OperativeEventObserver {
        // The dispatcher is resolved under "default_dispatcher", the same key the diagnostic and
        // transaction observers use. The payload request builder, data source and background
        // worker share their keys with the diagnostic observer's provider. Any failed cast throws
        // ClassCastException before the observer exists.
        return OperativeEventObserver(
           getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
           dispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
           operativeEventRepository = registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,
           universalRequestDataSource = registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,
           backgroundWorker = registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
        )
    }
}
