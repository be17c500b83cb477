/*
 * Builds a ClickPlayPauseUseCase from a MusicServiceConnection, which get() takes from the stored
 * provider on each call.
 */
package app.di4;

import app.playback.MusicServiceConnection;
import app.track.ClickPlayPauseUseCase;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartApiFactory implements e_2<ClickPlayPauseUseCase> {
  private final Provider<MusicServiceConnection> apiProvider;

  public ChartApiFactory(Provider<MusicServiceConnection> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ChartApiFactory create(Provider<MusicServiceConnection> apiProvider) {
    return new ChartApiFactory(apiProvider);
  }

  /**
   * Delegates to the AppModule3 companion instead of a module, so this factory holds no module field.
   */
  public static ClickPlayPauseUseCase provideClickPlayPauseUseCase(MusicServiceConnection api) {
    // The companion method is named provideMusicServiceListener, but its result is checked and
    // returned as a ClickPlayPauseUseCase; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideMusicServiceListener(api));
  }

  @Override
  public ClickPlayPauseUseCase get() {
    return provideClickPlayPauseUseCase(apiProvider.get());
  }
}
