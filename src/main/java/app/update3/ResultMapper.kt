/*
 * Holds an info mapper together with a metrics sender.
 */
package app.update3

import app.metrics.MetricsEventSender

class ResultMapper(
    private val mapper: InfoMapper,
    private val metricsClient: MetricsEventSender
)
