/*
 * Configuration hooks for analytics: send interval, batch size and queue size limit.
 */
package analytics

interface AnalyticsConfig {

    fun setIntervalMillis(millis: Long)

    fun setBatchSize(size: Int)

    fun setMaxQueueSize(size: Int)
}
