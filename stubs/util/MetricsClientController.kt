// Stands in for the metrics client controller of the RuStore metrics SDK (ru.rustore.sdk:metrics, not served), renamed util.MetricsClientController, over which app/metrics MetricsEventSender sends: its executor runs a task on the calling thread.
package util

import reactive.Dispatcher

class MetricsClientController {
    val executor: Dispatcher = Dispatcher { task -> task.run() }
}
