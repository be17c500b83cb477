/*
 * Adapts PreferencesModule.provideSharedPreferences as an uncached provider. The component passes
 * create()'s result into the PermissionStore factory.
 */
package app.di.preferences;

import android.content.SharedPreferences;

import ok.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  public SharedPreferencesFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static SharedPreferencesFactory create(PreferencesModule module) {
    return new SharedPreferencesFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so consumers never receive null
   * preferences.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
