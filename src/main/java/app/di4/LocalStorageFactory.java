/*
 * Wraps SharedPreferences into a LocalStorage through AppModule.provideAppTimeDataSource. The
 * preferences are read from their provider on each get(). ReporterFactory consumes the
 * LocalStorage type.
 */
package app.di4;

import android.content.SharedPreferences;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.apptime.LocalStorage;

public final class LocalStorageFactory implements e_2<LocalStorage> {
  private final AppModule appModule;

  private final Provider<SharedPreferences> preferencesProvider;

  public LocalStorageFactory(
      AppModule appModule, Provider<SharedPreferences> preferencesProvider) {
    this.appModule = appModule;
    this.preferencesProvider = preferencesProvider;
  }

  public static LocalStorageFactory create(
      AppModule appModule, Provider<SharedPreferences> preferencesProvider) {
    return new LocalStorageFactory(appModule, preferencesProvider);
  }

  /**
   * A null LocalStorage from the module raises NullPointerException instead of reaching callers.
   */
  public static LocalStorage provide(AppModule appModule, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(appModule.provideAppTimeDataSource(preferences));
  }

  @Override
  public LocalStorage get() {
    return provide(appModule, preferencesProvider.get());
  }
}
