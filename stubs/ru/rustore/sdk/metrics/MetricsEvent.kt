// Stands in for the metrics event of the RuStore metrics SDK (ru.rustore.sdk:metrics, not served), which app/metrics MetricsEventSender sends.
package ru.rustore.sdk.metrics

class MetricsEvent
