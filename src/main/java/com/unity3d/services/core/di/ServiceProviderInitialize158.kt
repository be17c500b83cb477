/*
 * Builds a DiagnosticEventRequestWorkModifier on each call from the session repository and the
 * lifecycle data source held in the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier

internal class ServiceProviderInitialize158(
    private val registry: ServicesRegistry
): Function0<DiagnosticEventRequestWorkModifier> {

    /**
     * The two services are passed positionally, session repository first, and both come from
     * empty-name keys.
     */
    override fun invoke(): DiagnosticEventRequestWorkModifier = DiagnosticEventRequestWorkModifier(
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", LifecycleDataSource::class)) as LifecycleDataSource
    )
}
