// Stands in for the send call of the RuStore metrics SDK (ru.rustore.sdk:metrics, not served), renamed util.SendMetricsEventCall, which app/metrics MetricsEventSender runs: nothing is sent.
package util

import ru.rustore.sdk.metrics.MetricsEvent

class SendMetricsEventCall(
    private val metricsClientController: MetricsClientController,
    private val metricsEvent: MetricsEvent,
) : () -> Unit {
    override fun invoke() = Unit
}
