/*
 * Produces a PermissionStore from SharedPreferences through AppModule2.provideReadableStorage; the
 * preferences are fetched from the provider on each get().
 */
package app.di4;

import android.content.SharedPreferences;

import app.notification2.PermissionStore;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesStoreFactory2 implements e_2<PermissionStore> {
  private final AppModule2 configModule;

  /**
   * Source of the SharedPreferences handed to the module.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory2(AppModule2 configModule,
      Provider<SharedPreferences> preferencesProvider) {
    this.configModule = configModule;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesStoreFactory2 create(AppModule2 configModule,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory2(configModule, preferencesProvider);
  }

  public static PermissionStore providePermissionStore(AppModule2 configModule,
      SharedPreferences preferences) {
    // The module method's name and the returned type differ; a null result throws a
    // NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(configModule.provideReadableStorage(preferences));
  }

  @Override
  public PermissionStore get() {
    return providePermissionStore(configModule, preferencesProvider.get());
  }
}
