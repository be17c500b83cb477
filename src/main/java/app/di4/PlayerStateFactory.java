/*
 * Produces PlayerModes from a PlayerPreferencesDataSource through
 * AppModule.providePlayerPreferences, resolving the data source on every get() call.
 */
package app.di4;

import app.player.listeners.PlayerModes;
import app.player.listeners.PlayerPreferencesDataSource;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayerStateFactory implements e_2<PlayerModes> {
  private final AppModule moduleRef;

  /**
   * Supplies the PlayerPreferencesDataSource; the name does not reflect that type.
   */
  private final Provider<PlayerPreferencesDataSource> stateProvider;

  public PlayerStateFactory(AppModule moduleRef,
      Provider<PlayerPreferencesDataSource> stateProvider) {
    this.moduleRef = moduleRef;
    this.stateProvider = stateProvider;
  }

  public static PlayerStateFactory create(AppModule moduleRef,
      Provider<PlayerPreferencesDataSource> stateProvider) {
    return new PlayerStateFactory(moduleRef, stateProvider);
  }

  public static PlayerModes providePlayerModes(AppModule moduleRef,
      PlayerPreferencesDataSource state) {
    // The module method's name and the returned type differ; a null result raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleRef.providePlayerPreferences(state));
  }

  @Override
  public PlayerModes get() {
    return providePlayerModes(moduleRef, stateProvider.get());
  }
}
