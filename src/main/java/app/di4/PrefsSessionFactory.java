/*
 * Turns SharedPreferences into a PrefsWarningStore through
 * AppModule.provideCellularWarningPreferences, resolving the preferences provider every time get()
 * runs. SyncFactory then reads from a PrefsWarningStore.
 */
package app.di4;

import android.content.SharedPreferences;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import prefs.PrefsWarningStore;

public final class PrefsSessionFactory implements e_2<PrefsWarningStore> {
  private final AppModule appModule;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsSessionFactory(
      AppModule appModule, Provider<SharedPreferences> preferencesProvider) {
    this.appModule = appModule;
    this.preferencesProvider = preferencesProvider;
  }

  public static PrefsSessionFactory create(
      AppModule appModule, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsSessionFactory(appModule, preferencesProvider);
  }

  /**
   * Shared null-checked path for get() and direct callers. A null store throws
   * NullPointerException.
   */
  public static PrefsWarningStore provide(AppModule appModule, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(appModule.provideCellularWarningPreferences(preferences));
  }

  @Override
  public PrefsWarningStore get() {
    return provide(appModule, preferencesProvider.get());
  }
}
