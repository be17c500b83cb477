/*
 * Creates a MonitoringSwitch from SharedPreferences via
 * AppModule.providePerformanceMonitoringSettings, fetching the preferences on each get().
 * NotificationFactory takes a MonitoringSwitch among its inputs.
 */
package app.di4;

import android.content.SharedPreferences;
import app.monitoring.MonitoringSwitch;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferenceStoreFactory implements e_2<MonitoringSwitch> {
  private final AppModule appModule;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceStoreFactory(
      AppModule appModule, Provider<SharedPreferences> preferencesProvider) {
    this.appModule = appModule;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferenceStoreFactory create(
      AppModule appModule, Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceStoreFactory(appModule, preferencesProvider);
  }

  /**
   * Rejects a null switch with NullPointerException. Otherwise it returns whatever the module
   * built from the given preferences.
   */
  public static MonitoringSwitch provide(AppModule appModule, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(appModule.providePerformanceMonitoringSettings(preferences));
  }

  @Override
  public MonitoringSwitch get() {
    return provide(appModule, preferencesProvider.get());
  }
}
