/*
 * Monitoring toggle that ignores every request to change performance monitoring.
 */
package app.monitoring;

import monitoring.MonitoringToggle;

public class NoOpMonitoringToggle implements MonitoringToggle {
    public void setPerformanceMonitoringEnabled(boolean enabled) {
    }
}
