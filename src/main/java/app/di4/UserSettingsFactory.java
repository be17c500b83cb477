/*
 * Produces PremiumDurationSettings from SharedPreferences through
 * AppModule.providePremiumDurationSettings; the preferences are looked up on every get() call.
 */
package app.di4;

import android.content.SharedPreferences;

import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import premium.PremiumDurationSettings;

public final class UserSettingsFactory implements e_2<PremiumDurationSettings> {
  private final AppModule moduleRef;

  /**
   * Source of the SharedPreferences passed to the module.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public UserSettingsFactory(AppModule moduleRef,
      Provider<SharedPreferences> preferencesProvider) {
    this.moduleRef = moduleRef;
    this.preferencesProvider = preferencesProvider;
  }

  public static UserSettingsFactory create(AppModule moduleRef,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserSettingsFactory(moduleRef, preferencesProvider);
  }

  public static PremiumDurationSettings providePremiumDurationSettings(AppModule moduleRef,
      SharedPreferences preferences) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(moduleRef.providePremiumDurationSettings(preferences));
  }

  @Override
  public PremiumDurationSettings get() {
    return providePremiumDurationSettings(moduleRef, preferencesProvider.get());
  }
}
