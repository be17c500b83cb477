/*
 * Static-only: passes a MonitoringSwitch to AppModule.providePerformanceMonitoringReader and
 * returns the resulting MonitoringReader, throwing if it is null.
 */
package app.di4;

import app.monitoring.MonitoringReader;
import app.monitoring.MonitoringSwitch;
import ok.e_2;
import dagger.internal.Preconditions;

public final class ThemeFactory implements e_2<MonitoringReader> {
  public static MonitoringReader create(final AppModule module, final MonitoringSwitch switcher) {
    return Preconditions.checkNotNullFromProvides(module.providePerformanceMonitoringReader(switcher));
  }
}
