/*
 * Produces a ListStore<String> built from SharedPreferences via AppModule2.providePrefRepository.
 * get() reads the preferences provider and delegates to the static providePrefStore, which rejects
 * a null result.
 */
package app.di4;

import android.content.SharedPreferences;

import app.prefs.ListStore;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PrefStoreFactory implements Factory<ListStore<String>> {
  private final AppModule2 module;

  /**
   * Source of the SharedPreferences passed to the module, fetched once per get().
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PrefStoreFactory(AppModule2 module,
                          Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ListStore<String> get() {
    return providePrefStore(module, preferencesProvider.get());
  }

  public static PrefStoreFactory create(AppModule2 module,
                                        Provider<SharedPreferences> preferencesProvider) {
    // Does the same as the constructor; no preferences are read here.
    return new PrefStoreFactory(module, preferencesProvider);
  }

  /**
   * Throws NullPointerException if providePrefRepository returns null.
   */
  public static ListStore<String> providePrefStore(AppModule2 instance,
                                                        SharedPreferences source) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefRepository(source));
  }
}
