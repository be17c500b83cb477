/*
 * Creates a GetDiagnosticEventRequest around the GetSharedDataTimestamps resolved from the
 * registry. Each invoke yields a new request object, while the timestamps source is whatever
 * instance the registry returns.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class ServiceProviderInitialize1141(private val registry: ServicesRegistry): () -> GetDiagnosticEventRequest {
    override fun invoke(): GetDiagnosticEventRequest {
        return GetDiagnosticEventRequest(
           getSharedDataTimestamps = registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps
        )
    }
}
