/*
 * Builds an AppLogger from an AnalyticsTracker via LoggerModule.provideLogger, resolving the
 * tracker on each get(). AppLogger is an input to both PlayerFactory and SessionFactory.
 */
package app.di4;

import app.logging3.AppLogger;
import analytics.AnalyticsTracker;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsProviderFactory implements e_2<AppLogger> {
  private final LoggerModule settingsModule;

  private final Provider<AnalyticsTracker> storeProvider;

  public SettingsProviderFactory(
      LoggerModule settingsModule, Provider<AnalyticsTracker> storeProvider) {
    this.settingsModule = settingsModule;
    this.storeProvider = storeProvider;
  }

  public static SettingsProviderFactory create(
      LoggerModule settingsModule, Provider<AnalyticsTracker> storeProvider) {
    return new SettingsProviderFactory(settingsModule, storeProvider);
  }

  /**
   * Delegates straight to the module. A null logger throws NullPointerException instead of being
   * returned.
   */
  public static AppLogger provide(LoggerModule settingsModule, AnalyticsTracker tracker) {
    return Preconditions.checkNotNullFromProvides(settingsModule.provideLogger(tracker));
  }

  @Override
  public AppLogger get() {
    return provide(settingsModule, storeProvider.get());
  }
}
