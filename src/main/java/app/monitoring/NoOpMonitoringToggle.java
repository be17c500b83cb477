package app.monitoring;

/**
 * Accepts the monitoring flag and ignores it.
 */
public class NoOpMonitoringToggle {
    public void setPerformanceMonitoringEnabled(boolean enabled) {
    }
}
