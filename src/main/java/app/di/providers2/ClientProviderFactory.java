/*
 * Builds a PlayerPresenter by taking one instance from each of six providers and passing them,
 * with the module, to the module's providePresenter method. get() resolves the providers and hands
 * the values to the static provide, which callers that already hold the objects can also use.
 * create is a static wrapper around the constructor, and nothing is resolved until get() runs. If
 * the module returns null, Preconditions.checkNotNullFromProvides fails instead of returning it.
 */
package app.di.providers2;

import android.content.Context;

import app.playback.MusicServiceConnection;
import app.playback2.GetCurrentPlayingTrackMetaDataUseCase;
import app.playback2.GetCurrentPlayingTrackUseCase;
import app.player2.PlayerPresenter;
import app.track.ClickPlayPauseUseCase;
import app.track.DownloadTrackClickHandler;

import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClientProviderFactory implements Factory<PlayerPresenter> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Whatever its name says, this supplies the ClickPlayPauseUseCase that becomes the second
   * argument of providePresenter.
   */
  private final Provider<ClickPlayPauseUseCase> httpClientProvider;

  private final Provider<DownloadTrackClickHandler> configProvider;

  /**
   * This supplies the MusicServiceConnection, and dispatcherProvider below supplies the track
   * metadata use case; the field names do not describe their types.
   */
  private final Provider<MusicServiceConnection> preferencesProvider;

  private final Provider<GetCurrentPlayingTrackUseCase> networkProvider;

  private final Provider<GetCurrentPlayingTrackMetaDataUseCase> dispatcherProvider;

  public ClientProviderFactory(ProviderModule module,
      Provider<Context> contextProvider,
      Provider<ClickPlayPauseUseCase> httpClientProvider,
      Provider<DownloadTrackClickHandler> configProvider,
      Provider<MusicServiceConnection> preferencesProvider,
      Provider<GetCurrentPlayingTrackUseCase> networkProvider,
      Provider<GetCurrentPlayingTrackMetaDataUseCase> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PlayerPresenter get() {
    // Each call asks every provider again, so whether the presenter gets shared or fresh
    // collaborators depends on how those providers behave. Java evaluates the arguments left to
    // right, so a provider that throws stops the call before the ones after it or the module are
    // reached.
    return provide(module, contextProvider.get(), httpClientProvider.get(), configProvider.get(), preferencesProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static ClientProviderFactory create(ProviderModule module,
      Provider<Context> contextProvider,
      Provider<ClickPlayPauseUseCase> httpClientProvider,
      Provider<DownloadTrackClickHandler> configProvider,
      Provider<MusicServiceConnection> preferencesProvider,
      Provider<GetCurrentPlayingTrackUseCase> networkProvider,
      Provider<GetCurrentPlayingTrackMetaDataUseCase> dispatcherProvider) {
    // This only stores references; a provider that is never resolved costs nothing until get() is
    // called.
    return new ClientProviderFactory(module, contextProvider, httpClientProvider, configProvider, preferencesProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies; the module result is passed
   * through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static PlayerPresenter provide(ProviderModule module, Context context,
      ClickPlayPauseUseCase httpClient, DownloadTrackClickHandler config,
      MusicServiceConnection preferences, GetCurrentPlayingTrackUseCase network,
      GetCurrentPlayingTrackMetaDataUseCase dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(context, httpClient, config, preferences, network, dispatcher));
  }
}
