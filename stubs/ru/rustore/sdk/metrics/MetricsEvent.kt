// Stands in for the RuStore metrics SDK's MetricsEvent (not served): a named event with its parameters.
package ru.rustore.sdk.metrics

class MetricsEvent(val name: String, val parameters: Map<String, String>)
