/*
 * Supplies a NoOpMonitoringToggle by asking the held AppModule for it on every get(). It takes no
 * other inputs and keeps no instance of its own.
 */
package app.di4;

import app.monitoring.NoOpMonitoringToggle;
import ok.e_2;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements e_2<NoOpMonitoringToggle> {
  private final AppModule appModule;

  public AnalyticsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AnalyticsFactory create(AppModule appModule) {
    return new AnalyticsFactory(appModule);
  }

  /**
   * Used by get() and by callers that already hold a module. checkNotNullFromProvides throws
   * NullPointerException if provideDefaultPerformanceSettings returns null, rather than passing
   * the null on.
   */
  public static NoOpMonitoringToggle provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideDefaultPerformanceSettings());
  }

  @Override
  public NoOpMonitoringToggle get() {
    return provide(appModule);
  }
}
