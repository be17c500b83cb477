/*
 * Supplies PremiumNotifySettings built from SharedPreferences by providePremiumNotifyStorage on
 * the AppModule3 companion. It holds only the preferences provider, no module, and has no static
 * create method.
 */
package app.di4;

import android.content.SharedPreferences;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import premium.PremiumNotifySettings;

public final class PreferencesStoreFactory implements Factory<PremiumNotifySettings> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static companion call; a null result throws NullPointerException.
   */
  public static PremiumNotifySettings providePreferencesStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePremiumNotifyStorage(preferences));
  }

  @Override
  public PremiumNotifySettings get() {
    return providePreferencesStore(preferencesProvider.get());
  }
}
