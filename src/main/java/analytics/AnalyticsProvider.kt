/*
 * Entry point that exposes the analytics configuration and the event tracker.
 */
package analytics

interface AnalyticsProvider {

    fun getConfig(): AnalyticsConfig

    fun getTracker(): EventTracker
}
