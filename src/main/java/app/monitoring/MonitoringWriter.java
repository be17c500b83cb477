/*
 * Write side of the performance monitoring flag, kept apart from reading.
 */
package app.monitoring;

public interface MonitoringWriter {
    void setPerformanceMonitoringEnabled(boolean enabled);
}
