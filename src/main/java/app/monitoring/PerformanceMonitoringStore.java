/*
 * Stores the performance monitoring flag in shared preferences under one key, which the getter and
 * the setter share.
 */
package app.monitoring;

import android.content.SharedPreferences;

public class PerformanceMonitoringStore implements MonitoringSwitch {

    private final SharedPreferences preferences;

    public PerformanceMonitoringStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setPerformanceMonitoringEnabled(boolean enabled) {
        // apply() updates memory at once and writes to disk in the background.
        this.preferences.edit().putBoolean("PERFORMANCE_MONITORING_ENABLED", enabled).apply();
    }

    @Override
    public boolean isPerformanceMonitoringEnabled() {
        // Reads false until the flag has been written.
        return this.preferences.getBoolean("PERFORMANCE_MONITORING_ENABLED", false);
    }
}
