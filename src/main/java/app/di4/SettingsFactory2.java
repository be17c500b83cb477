/*
 * Produces a ClockSource from SharedPreferences through
 * AppModule.provideConnectionQualityMonitoringSettings, resolving the preferences on each get()
 * call.
 */
package app.di4;

import android.content.SharedPreferences;

import connection.ClockSource;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsFactory2 implements e_2<ClockSource> {
  private final AppModule moduleRef;

  /**
   * Source of the SharedPreferences passed to the module.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsFactory2(AppModule moduleRef,
      Provider<SharedPreferences> preferencesProvider) {
    this.moduleRef = moduleRef;
    this.preferencesProvider = preferencesProvider;
  }

  public static SettingsFactory2 create(AppModule moduleRef,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsFactory2(moduleRef, preferencesProvider);
  }

  public static ClockSource provideClockSource(AppModule moduleRef, SharedPreferences preferences) {
    // The module method's name and the returned type differ; a null result raises a
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideConnectionQualityMonitoringSettings(preferences));
  }

  @Override
  public ClockSource get() {
    return provideClockSource(moduleRef, preferencesProvider.get());
  }
}
