/*
 * Turns sending one metrics event into a Single that runs a SendMetricsEventCall on the
 * controller's executor. createSender returns the sender held by the MetricsSdk instance for the
 * context, not a new sender.
 */
package app.metrics

import android.content.Context
import ru.rustore.sdk.metrics.MetricsEvent
import rx.single.Single
import rx.single.subscribeOn
import util.MetricsClientController
import util.MetricsSdk
import util.SendMetricsEventCall

class MetricsEventSender constructor(
    private val metricsClientController: MetricsClientController
) {
    fun sendEvent(metricsEvent: MetricsEvent): Single<Unit> {
        // subscribeOn moves the call onto metricsClientController.executor instead of the
        // subscribing thread.
        return Single.create(SendMetricsEventCall(metricsClientController, metricsEvent))
            .subscribeOn(metricsClientController.executor)
    }

    companion object {
        fun createSender(context: Context): MetricsEventSender {
            return MetricsSdk.Companion.getInstance(context).eventSender
        }
    }
}
