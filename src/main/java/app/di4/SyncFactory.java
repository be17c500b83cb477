/*
 * Produces a WarningReader from a PrefsWarningStore using
 * AppModule.provideCellularWarningSettings, taking the store from its provider on each get().
 * PrefsSessionFactory makes that store type.
 */
package app.di4;

import prefs.PrefsWarningStore;
import prefs.WarningReader;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SyncFactory implements e_2<WarningReader> {
  private final AppModule appModule;

  private final Provider<PrefsWarningStore> sourceProvider;

  public SyncFactory(
      AppModule appModule, Provider<PrefsWarningStore> sourceProvider) {
    this.appModule = appModule;
    this.sourceProvider = sourceProvider;
  }

  public static SyncFactory create(
      AppModule appModule, Provider<PrefsWarningStore> sourceProvider) {
    return new SyncFactory(appModule, sourceProvider);
  }

  /**
   * A null reader from the module is rejected with NullPointerException.
   */
  public static WarningReader provide(AppModule appModule, PrefsWarningStore store) {
    return Preconditions.checkNotNullFromProvides(appModule.provideCellularWarningSettings(store));
  }

  @Override
  public WarningReader get() {
    return provide(appModule, sourceProvider.get());
  }
}
