package app.di4;

import app.monitoring.MonitoringReader;
import app.monitoring.MonitoringSwitch;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: the MonitoringReader is built from a MonitoringSwitch through the module.
 */
public final class ThemeFactory implements e_2<MonitoringReader> {
  public static MonitoringReader create(final AppModule module, final MonitoringSwitch switcher) {
    return h_2.f(module.providePerformanceMonitoringReader(switcher));
  }
}
