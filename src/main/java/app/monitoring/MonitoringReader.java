/*
 * Read-only view of whether performance monitoring is enabled, kept apart from the writer.
 */
package app.monitoring;

public interface MonitoringReader {
    boolean isPerformanceMonitoringEnabled();
}
