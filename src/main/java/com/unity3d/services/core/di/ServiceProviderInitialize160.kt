/*
 * Builds the coroutine exception handler, imported under the alias d0_2, as an SDKErrorHandler. It
 * is wired with a dispatcher, an alternative-flow reader, the diagnostic sender and a metrics
 * sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineExceptionHandler as d0_2
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitialize160(
    private val registry: ServicesRegistry
): Function0<d0_2> {

    override fun invoke(): d0_2 = SDKErrorHandler(
        registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        registry.resolveService(ServiceKey("", AlternativeFlowReader::class)) as AlternativeFlowReader,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender
    )
}
