// Stands in for the push client SDK's analytics timings config (core, not served).
package core

class AnalyticsTimingsConfig
