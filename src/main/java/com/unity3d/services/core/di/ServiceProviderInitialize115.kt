/*
 * Produces a Job by calling UnityAdsModule.publicApiJob with the DiagnosticEventRepository
 * resolved from the registry. How that Job is created is left to the module method.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job

internal class ServiceProviderInitialize115(private val module: UnityAdsModule, private val registry: ServicesRegistry): () -> Job {
    override fun invoke(): Job {
        return module.publicApiJob(
           diagnosticEventRepository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
        )
    }
}
