package app.di4;

import app.dialog.DialogPresenter;
import app.playback.MusicServiceConnection;
import app.playback2.TrackPlaybackAnalytics;
import app.playback2.TrackStateController;
import app.track.PlayTrackHandler;
import app.track.constraint.TrackConstraints;
import net.solnoto.core.model.Track;
import ok.e_2;
import dagger.internal.Preconditions;
import ok.i_2;

/**
 * Builds a PlayTrackHandler from five providers, which are resolved together on every get() call.
 */
public final class ChartRepositoryFactory implements e_2<PlayTrackHandler> {
  private final i_2<MusicServiceConnection> apiProvider;

  private final i_2<TrackConstraints> cacheProvider;

  private final i_2<DialogPresenter<Track>> trackProvider;

  private final i_2<TrackStateController> playlistProvider;

  private final i_2<TrackPlaybackAnalytics> historyProvider;

  /**
   * The field names do not follow the types they hold; go by the generic type of each provider.
   */
  public ChartRepositoryFactory(i_2<MusicServiceConnection> apiProvider,
      i_2<TrackConstraints> cacheProvider,
      i_2<DialogPresenter<Track>> trackProvider,
      i_2<TrackStateController> playlistProvider,
      i_2<TrackPlaybackAnalytics> historyProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.trackProvider = trackProvider;
    this.playlistProvider = playlistProvider;
    this.historyProvider = historyProvider;
  }

  public static ChartRepositoryFactory create(i_2<MusicServiceConnection> apiProvider,
      i_2<TrackConstraints> cacheProvider,
      i_2<DialogPresenter<Track>> trackProvider,
      i_2<TrackStateController> playlistProvider,
      i_2<TrackPlaybackAnalytics> historyProvider) {
    return new ChartRepositoryFactory(apiProvider, cacheProvider, trackProvider, playlistProvider, historyProvider);
  }

  /**
   * The argument order must match AppModule3.providePlaybackStateProcessor; all five arguments have
   * distinct types.
   */
  public static PlayTrackHandler providePlayTrackHandler(MusicServiceConnection api,
      TrackConstraints repository, DialogPresenter<Track> trackDialogHost,
      TrackStateController playlist, TrackPlaybackAnalytics history) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePlaybackStateProcessor(api, repository, trackDialogHost, playlist, history));
  }

  @Override
  public PlayTrackHandler get() {
    // All five providers are resolved in parameter order on each call, so a provider that fails
    // stops the rest from being asked.
    return providePlayTrackHandler(apiProvider.get(), cacheProvider.get(), trackProvider.get(), playlistProvider.get(), historyProvider.get());
  }
}
