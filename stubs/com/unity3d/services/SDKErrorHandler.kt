// Stand-in for Unity Ads' SDKErrorHandler (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it takes the coroutines' uncaught errors and reports nothing.
package com.unity3d.services

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

class SDKErrorHandler(
    ioDispatcher: CoroutineDispatcher,
    alternativeFlowReader: AlternativeFlowReader,
    sendDiagnosticEvent: SendDiagnosticEvent,
    sdkMetricsSender: SDKMetricsSender,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
