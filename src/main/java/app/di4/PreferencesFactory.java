/*
 * Builds a PlayerPreferencesDataSource from SharedPreferences via
 * AppModule.providePlayerPreferencesDataSource. get() fetches the preferences on each call and
 * passes them to the static providePreferences, which makes the module call and the null check.
 */
package app.di4;

import android.content.SharedPreferences;

import app.player.listeners.PlayerPreferencesDataSource;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesFactory implements Factory<PlayerPreferencesDataSource> {
  private final AppModule module;

  /**
   * SharedPreferences source, read lazily in get().
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(AppModule module,
                            Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlayerPreferencesDataSource get() {
    return providePreferences(module, preferencesProvider.get());
  }

  /**
   * Does the same as the constructor and fetches nothing.
   */
  public static PreferencesFactory create(AppModule module,
                                          Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(module, preferencesProvider);
  }

  /**
   * A null result from the module throws NullPointerException instead of reaching the caller.
   */
  public static PlayerPreferencesDataSource providePreferences(AppModule instance,
                                                               SharedPreferences source) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPreferencesDataSource(source));
  }
}
