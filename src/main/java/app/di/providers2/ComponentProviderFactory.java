/*
 * Builds a PlaybackController by resolving twelve providers (context, service connection, play and
 * download handlers, queue interactor and repository, player modes, favourite and not-suggestion
 * add and delete use cases, and a PlayerPresenter) and passing them with the module to
 * provideController. The path is the same as in the other factories here: create or the
 * constructor stores the providers, get() resolves them all, and the static provide calls the
 * module. A null controller from the module is rejected by Preconditions.checkNotNullFromProvides.
 * The field names do not match their types, so follow the generic type of each Provider and not
 * its name.
 */
package app.di.providers2;

import android.content.Context;

import app.flags.mapping.PlayQueueInteractor;
import app.flags.mapping.PlayQueueRepository;
import app.player.listeners.PlayerModes;
import app.player2.PlaybackController;
import app.player2.PlayerPresenter;
import app.playback.MusicServiceConnection;
import app.playlist.not_suggestion.AddToNotSuggestionUseCase;
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

import app.playlist.favorite.AddToFavoriteUseCase;
import app.playlist.favorite.DeleteFromFavoriteUseCase;

import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComponentProviderFactory implements Factory<PlaybackController> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * This supplies the MusicServiceConnection; configProvider gives the PlayTrackHandler, and
   * settingsProvider gives the DownloadTrackClickHandler.
   */
  private final Provider<MusicServiceConnection> preferencesProvider;

  private final Provider<PlayTrackHandler> configProvider;

  private final Provider<DownloadTrackClickHandler> settingsProvider;

  /**
   * This supplies the PlayQueueInteractor; cacheProvider gives the PlayQueueRepository, and
   * sessionProvider gives the PlayerModes.
   */
  private final Provider<PlayQueueInteractor> storageProvider;

  private final Provider<PlayQueueRepository> cacheProvider;

  private final Provider<PlayerModes> sessionProvider;

  /**
   * This supplies the not-suggestion delete use case, and statsProvider gives the favourite delete
   * use case. The matching add use cases come from listenerProvider and reporterProvider.
   */
  private final Provider<DeleteFromNotSuggestionUseCase> pagesProvider;

  private final Provider<DeleteFromFavoriteUseCase> statsProvider;

  /**
   * This supplies a PlayerPresenter, the same type that ClientProviderFactory builds, so the
   * controller depends on a presenter instance.
   */
  private final Provider<PlayerPresenter> clientProvider;

  private final Provider<AddToNotSuggestionUseCase> listenerProvider;

  private final Provider<AddToFavoriteUseCase> reporterProvider;

  public ComponentProviderFactory(ProviderModule module, Provider<Context> contextProvider,
      Provider<MusicServiceConnection> preferencesProvider,
      Provider<PlayTrackHandler> configProvider,
      Provider<DownloadTrackClickHandler> settingsProvider,
      Provider<PlayQueueInteractor> storageProvider,
      Provider<PlayQueueRepository> cacheProvider,
      Provider<PlayerModes> sessionProvider,
      Provider<DeleteFromNotSuggestionUseCase> pagesProvider,
      Provider<DeleteFromFavoriteUseCase> statsProvider,
      Provider<PlayerPresenter> clientProvider,
      Provider<AddToNotSuggestionUseCase> listenerProvider,
      Provider<AddToFavoriteUseCase> reporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.pagesProvider = pagesProvider;
    this.statsProvider = statsProvider;
    this.clientProvider = clientProvider;
    this.listenerProvider = listenerProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public PlaybackController get() {
    // All twelve providers are resolved in declaration order before the module runs. A failure in
    // any one of them means provideController is never called. Each call resolves them again, so
    // repeated get() calls can produce controllers with different collaborators unless the
    // providers return the same objects.
    return provide(module, contextProvider.get(), preferencesProvider.get(), configProvider.get(), settingsProvider.get(), storageProvider.get(), cacheProvider.get(), sessionProvider.get(), pagesProvider.get(), statsProvider.get(), clientProvider.get(), listenerProvider.get(), reporterProvider.get());
  }

  public static ComponentProviderFactory create(ProviderModule module,
      Provider<Context> contextProvider,
      Provider<MusicServiceConnection> preferencesProvider,
      Provider<PlayTrackHandler> configProvider,
      Provider<DownloadTrackClickHandler> settingsProvider,
      Provider<PlayQueueInteractor> storageProvider,
      Provider<PlayQueueRepository> cacheProvider,
      Provider<PlayerModes> sessionProvider,
      Provider<DeleteFromNotSuggestionUseCase> pagesProvider,
      Provider<DeleteFromFavoriteUseCase> statsProvider,
      Provider<PlayerPresenter> clientProvider,
      Provider<AddToNotSuggestionUseCase> listenerProvider,
      Provider<AddToFavoriteUseCase> reporterProvider) {
    // The argument order here must follow the constructor's parameter order. Because every
    // parameter has a distinct type, a swapped pair does not compile.
    return new ComponentProviderFactory(module, contextProvider, preferencesProvider, configProvider, settingsProvider, storageProvider, cacheProvider, sessionProvider, pagesProvider, statsProvider, clientProvider, listenerProvider, reporterProvider);
  }

  public static PlaybackController provide(ProviderModule module, Context context,
      MusicServiceConnection preferences, PlayTrackHandler config,
      DownloadTrackClickHandler settings, PlayQueueInteractor storage,
      PlayQueueRepository cache, PlayerModes session,
      DeleteFromNotSuggestionUseCase pages, DeleteFromFavoriteUseCase stats,
      PlayerPresenter client, AddToNotSuggestionUseCase listener,
      AddToFavoriteUseCase reporter) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideController(context, preferences, config, settings, storage, cache, session, pages, stats, client, listener, reporter));
  }
}
