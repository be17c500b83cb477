// Stands in for the shared instance of the RuStore metrics SDK (ru.rustore.sdk:metrics, not served), renamed util.MetricsSdk, which holds app/metrics' MetricsEventSender.
package util

import android.content.Context
import app.metrics.MetricsEventSender

class MetricsSdk private constructor() {
    val eventSender = MetricsEventSender(MetricsClientController())

    companion object {
        private val instance by lazy { MetricsSdk() }

        fun getInstance(context: Context): MetricsSdk = instance
    }
}
